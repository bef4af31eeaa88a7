// Stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx; shrunk name com.google.firebase.ktx.a, its
// INSTANCE is field a). A stand-in: Firebase can't be had here.
package com.google.firebase.ktx;

public final class a {
    /** Firebase.INSTANCE */
    public static final a a = new a();

    private a() {
    }
}
