package com.onesignal.h4.b;

import h.e0.d.l_2;

/**
 * Holds an influence id with its channel. Both are fixed at construction and have no setters.
 */
public class a {
    private final String a;
    private final com.onesignal.influence.domain.OSInfluenceChannel b;

    public a(String influenceId, com.onesignal.influence.domain.OSInfluenceChannel channel) {
        l_2.e(influenceId, "influenceId");
        l_2.e(channel, "channel");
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
