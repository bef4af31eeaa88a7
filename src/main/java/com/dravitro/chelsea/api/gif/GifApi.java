package com.dravitro.chelsea.api.gif;

import com.dravitro.chelsea.model.GifContentModel;

import h.b0.d_2;

import l.a0.f_2;
import l.a0.t;

/**
 * Limit and offset are passed on each call, so the caller keeps track of paging.
 */
public interface GifApi {
    @f_2("search")
    Object searchGifs(@t("api_key") String apiKey, @t("q") String query, @t("limit") int limit,
            @t("offset") int offset, d_2<? super GifContentModel> continuation);
}
