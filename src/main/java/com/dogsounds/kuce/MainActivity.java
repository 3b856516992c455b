/*
 * Hosts the sound categories in a ViewPager and runs a rewarded video ad that unlocks the Breeds
 * category. onCreate registers this activity as the ad's listener, asks for an ad, then gives the
 * pager a CategoriesAdapter mapping positions to category fragments titled from TITLES. When the
 * ad pays out, onRewarded stores the unlock flag and rebuilds the view of any live BreedsFragment.
 */
package com.dogsounds.kuce;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import app.sounds.fragments.ActionsFragment;
import app.sounds.fragments.BarkingFragment;
import app.sounds.fragments.BreedsFragment;
import app.sounds.fragments.GrowlFragment;
import app.sounds.fragments.HowlingFragment;
import app.sounds.fragments.PuppyFragment;
import app.sounds.fragments.SqueakyFragment;
import app.sounds.fragments.WhimperFragment;

/** Shows the eight sound categories in the order of their fragments' TAGs, SoundFragment1 to 8. */
public class MainActivity extends FragmentActivity implements RewardedVideoAdListener {

    /**
     * Order and length drive the pager: getCount is TITLES.length, and a position with no case in
     * getItem falls to the default and shows Breeds.
     */
    private static final int[] TITLES = {R.string.barking, R.string.howling, R.string.growlsnar,
            R.string.whimper, R.string.actions, R.string.squeaky, R.string.puppy, R.string.breeds};

    /**
     * Public so the test can call markLoadedForTest on it; it is set in onCreate and null before
     * then.
     */
    public RewardedVideoAd rewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is registered before loadAd, so a reward from the ad reaches onRewarded.
        rewardedVideoAd.setRewardedVideoAdListener(this);
        rewardedVideoAd.loadAd(getString(R.string.rewarded_ad_unit_id), new AdRequest.Builder().build());
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new CategoriesAdapter(getSupportFragmentManager()));
    }

    /** Unlocks Breeds in the preferences it reads, and has its view created again to show it. */
    @Override
    public void onRewarded(RewardItem reward) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a view rebuilt right after reads true.
        getPreferences(Context.MODE_PRIVATE).edit().putBoolean("unlocked", true).apply();
        FragmentManager manager = getSupportFragmentManager();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof BreedsFragment) {
                // Detaching then attaching destroys and recreates the fragment's view while
                // keeping the same instance. commitNow runs each step immediately, so the new view
                // is built before this method returns; AllowingStateLoss lets it run even after
                // state has been saved.
                manager.beginTransaction().detach(fragment).commitNowAllowingStateLoss();
                manager.beginTransaction().attach(fragment).commitNowAllowingStateLoss();
            }
        }
    }

    private class CategoriesAdapter extends FragmentPagerAdapter {

        CategoriesAdapter(FragmentManager manager) {
            // Only the page on screen is resumed; the others go no further than started.
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0: return new BarkingFragment();
                case 1: return new HowlingFragment();
                case 2: return new GrowlFragment();
                case 3: return new WhimperFragment();
                case 4: return new ActionsFragment();
                case 5: return new SqueakyFragment();
                case 6: return new PuppyFragment();
                // Position 7 lands here, as would any higher position.
                default: return new BreedsFragment();
            }
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(TITLES[position]);
        }
    }
}
