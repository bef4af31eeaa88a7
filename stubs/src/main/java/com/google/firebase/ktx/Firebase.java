// Stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx). A stand-in: Firebase can't be had here.
package com.google.firebase.ktx;

public final class Firebase {
    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {
    }
}
