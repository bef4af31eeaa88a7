package com.onesignal.h4.b;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds an influence id with its channel. Both are fixed at construction and have no setters.
 */
public class a {
    private final String a;
    private final com.onesignal.influence.domain.OSInfluenceChannel b;

    public a(String influenceId, com.onesignal.influence.domain.OSInfluenceChannel channel) {
        Intrinsics.checkNotNullParameter(influenceId, "influenceId");
        Intrinsics.checkNotNullParameter(channel, "channel");
        a = influenceId;
        b = channel;
    }

    public com.onesignal.influence.domain.OSInfluenceChannel a() {
        return b;
    }

    public String b() {
        return a;
    }
}
