package com.dravitro.chelsea.api.gif;

import i.z;

import l.u;

/**
 * Lazily creates the Retrofit instance used for the GIF API, with request logging.
 */
final class RetrofitLoader implements h.e0.c.a<u> {
    static final RetrofitLoader INSTANCE = new RetrofitLoader();

    private RetrofitLoader() {}

    @Override
    public final u c() {
        z.a clientBuilder = new z.a();
        i.i0.a logging = new i.i0.a(null, 1, null);
        logging.c(i.i0.a.a_2.BODY);
        clientBuilder.a(logging);
        z client = clientBuilder.c();
        // This base address does not go through ServerAddressBuilder, so changing the media server
        // leaves the GIF client unaffected.
        return new u.b_2().b(f.a.a.a.a(7629654242830375662L)).a(l.z.a.a.f()).f(client).d();
    }
}
