package com.dravitro.chelsea.api.gif;

import androidx.lifecycle.LiveData;

import c.t.q0;
import c.t.r0;
import c.t.s0;
import c.t.v0;

import com.dravitro.chelsea.model.GifSubContent;

public final class GifRepository {
    /**
     * Each call builds a new pager and source factory for the given query; nothing is cached
     * between calls.
     */
    public final LiveData<s0<GifSubContent>> getGifPagingData(String gifApi, String query) {
        // Page size 20, no placeholders, at most 100 items kept; other settings use their defaults.
        return v0.b(new q0<>(new r0(20, 0, false, 0, 100, 0, 42, null), null,
                new GifPagingFactory(gifApi, query), 2, null));
    }
}
