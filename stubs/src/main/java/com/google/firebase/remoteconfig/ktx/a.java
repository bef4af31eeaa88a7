// Stand-in for com.google.firebase.remoteconfig.ktx.RemoteConfigKt (firebase-config-ktx 21.x; shrunk name
// remoteconfig.ktx.a). A stand-in: Firebase can't be had here.
package com.google.firebase.remoteconfig.ktx;

import com.google.firebase.remoteconfig.j_2;
import com.google.firebase.remoteconfig.o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class a {
    private a() {
    }

    /** getRemoteConfig(Firebase): the one shared instance */
    public static j_2 a(com.google.firebase.ktx.a firebase) {
        return j_2.getInstance();
    }

    /** remoteConfigSettings(Function1<Builder, Unit>) */
    public static o b(Function1<? super o.b_2, Unit> init) {
        o.b_2 builder = new o.b_2();
        init.invoke(builder);
        return builder.build();
    }
}
