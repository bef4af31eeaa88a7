/*
 * Supplies the lazy GifApi value by creating the service from ApiClient's shared Retrofit instance
 * on first access.
 */
package com.dravitro.chelsea.api.gif;

final class GifApiLoader implements kotlin.jvm.functions.Function0<GifApi> {
    static final GifApiLoader INSTANCE = new GifApiLoader();

    private GifApiLoader() {}

    @Override
    public final GifApi invoke() {
        return ApiClient.INSTANCE.getRetrofit().create(GifApi.class);
    }
}
