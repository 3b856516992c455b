// Stand-in for Google Mobile Ads, which is not served here: hands out the rewarded video ad
// stand-in. There is no ad server behind it.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
