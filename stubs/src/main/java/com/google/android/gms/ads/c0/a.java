// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (play-services-ads 20.x; shrunk name gms.ads.c0.a).
// A stand-in: the ad service can't be had here.
package com.google.android.gms.ads.c0;

public final class a {
    private final String type;
    private final int amount;

    public a(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return "RewardItem(type=" + type + ", amount=" + amount + ")";
    }
}
