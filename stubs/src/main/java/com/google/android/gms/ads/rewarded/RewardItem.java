// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (play-services-ads 20.x).
// A stand-in: the ad service can't be had here.
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
    private final String type;
    private final int amount;

    public RewardItem(String type, int amount) {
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
