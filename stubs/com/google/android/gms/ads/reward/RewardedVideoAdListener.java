// Stand-in for Google Mobile Ads' rewarded video listener, with the one callback the app uses.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewarded(RewardItem reward);
}
