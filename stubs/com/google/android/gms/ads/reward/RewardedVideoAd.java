// Stand-in for Google Mobile Ads' rewarded video ad. There is no ad server, so loading never
// yields an ad: isLoaded() stays false unless a test calls markLoadedForTest().
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        // No ad server to ask: nothing loads.
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Only a test calls this, to have an ad to show. */
    public void markLoadedForTest() {
        loaded = true;
    }

    /** Shows the loaded ad, which is used up, and hands its reward to the listener. */
    public void show() {
        if (!loaded) return;
        loaded = false;
        if (listener != null) listener.onRewarded(new RewardItem() {
        });
    }
}
