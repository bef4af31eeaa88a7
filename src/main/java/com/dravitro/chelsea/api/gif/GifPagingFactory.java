/*
 * Paging factory bound to one API key and query; each invoke returns a new GifPagingSource,
 * because a Pager needs a fresh source after every invalidation.
 */
package com.dravitro.chelsea.api.gif;

import androidx.paging.PagingSource;

import com.dravitro.chelsea.helper.GifPagingSource;
import com.dravitro.chelsea.model.GifSubContent;

final class GifPagingFactory implements kotlin.jvm.functions.Function0<PagingSource<Integer, GifSubContent>> {
    private final String apiKey;
    private final String query;

    GifPagingFactory(String apiKey, String query) {
        this.apiKey = apiKey;
        this.query = query;
    }

    @Override
    public final PagingSource<Integer, GifSubContent> invoke() {
        return new GifPagingSource(apiKey, query);
    }
}
