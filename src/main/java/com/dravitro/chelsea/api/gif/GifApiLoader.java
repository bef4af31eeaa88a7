package com.dravitro.chelsea.api.gif;

final class GifApiLoader implements h.e0.c.a<GifApi> {
    static final GifApiLoader INSTANCE = new GifApiLoader();

    private GifApiLoader() {}

    @Override
    public final GifApi c() {
        // Goes through ApiClient so that the GIF service shares its single Retrofit instance.
        return ApiClient.INSTANCE.getRetrofit().b(GifApi.class);
    }
}
