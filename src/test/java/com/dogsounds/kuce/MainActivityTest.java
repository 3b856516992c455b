/*
 * Robolectric tests that build MainActivity and drive its ViewPager, checking page titles, each
 * category's labels, playback on tap, and Breeds before and after the reward. The helpers form a
 * chain: show switches page and flushes the main looper, grid takes the RecyclerView from the
 * shown fragment, item binds one position by hand, and assertLabels checks every label as name
 * plus index. unlocked reads the activity's own preferences, the same ones onRewarded writes.
 */
package com.dogsounds.kuce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private ViewPager pager;

    @Before
    public void start() {
        // setup runs create, start and resume, so the pager already has its adapter.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = activity.findViewById(R.id.pager);
    }

    private Fragment show(int position) {
        // Switching without smooth scroll and then idling the looper makes the pager create and
        // attach the page before it is looked up.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so a page is
        // found by position; the result is null if that page was never made.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    private static RecyclerView grid(Fragment fragment) {
        RecyclerView grid = fragment.requireView().findViewById(R.id.recyclerv_view);
        assertTrue(grid.getLayoutManager() instanceof GridLayoutManager);
        return grid;
    }

    private static RecyclerView.ViewHolder item(RecyclerView grid, int position) {
        // Binding by hand skips layout, so any position can be checked even if the grid never laid
        // it out.
        RecyclerView.ViewHolder holder = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    private static void assertLabels(Fragment fragment, String name, int count) {
        RecyclerView grid = grid(fragment);
        assertEquals(count, grid.getAdapter().getItemCount());
        for (int i = 0; i < count; i++) {
            // Labels count from 1, so index 2 in Growl reads "Growl 3".
            assertEquals(name + " " + (i + 1), ((TextView) item(grid, i).itemView).getText().toString());
        }
    }

    private boolean unlocked() {
        return activity.getPreferences(Context.MODE_PRIVATE).getBoolean("unlocked", false);
    }

    @Test
    public void startShowsTheEightCategoriesInOrder() {
        PagerAdapter adapter = pager.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) titles.add(adapter.getPageTitle(i).toString());
        assertEquals(Arrays.asList("Barking", "Howling", "Growl", "Whimper", "Actions", "Squeaky",
                "Puppy", "Breeds"), titles);
    }

    @Test
    public void eachOpenCategoryListsItsSoundsInOrder() {
        String[] names = {"Barking", "Howling", "Growl", "Whimper", "Actions", "Squeaky", "Puppy"};
        // Breeds is left out because it starts locked; its 18 labels are checked once it is
        // unlocked.
        int[] counts = {26, 8, 12, 12, 12, 18, 12};
        for (int i = 0; i < names.length; i++) assertLabels(show(i), names[i], counts[i]);
    }

    @Test
    public void tappingASoundPlaysItsRawResourceAndReleasesThePlayer() {
        // Robolectric's MediaPlayer shadow knows raw resources by this URI; the third Growl sound
        // is expected to be growl3.
        DataSource growl3 = DataSource.toDataSource("android.resource://com.dogsounds.kuce/" + R.raw.growl3);
        // MediaInfo(250, 0) gives a 250 ms duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(growl3, new ShadowMediaPlayer.MediaInfo(250, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        item(grid(show(2)), 2).itemView.performClick();
        assertEquals(growl3, players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        // 300 ms passes the 250 ms duration, so completion fires and the release listener moves
        // the player to END.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void lockedBreedsShowsTheUnlockScreenAndNeedsALoadedAd() {
        View view = show(7).requireView();
        assertEquals(R.drawable.unlock_portrait, shadowOf(view.getBackground()).getCreatedFromResId());

        // No ad has loaded, so the button only toasts and nothing is stored.
        view.findViewById(R.id.button).performClick();
        assertEquals("Please connect to the Internet.", ShadowToast.getTextOfLatestToast());
        assertFalse(unlocked());
        // The same view instance shows the page was not rebuilt.
        assertEquals(view, show(7).requireView());
    }

    @Test
    @Config(qualifiers = "land")
    public void lockedBreedsInLandscapeHasTheLandscapeBackground() {
        View view = show(7).requireView();
        assertEquals(R.drawable.unlock_landscape, shadowOf(view.getBackground()).getCreatedFromResId());
    }

    @Test
    public void theRewardOfALoadedAdUnlocksBreeds() {
        Fragment breeds = show(7);
        // markLoadedForTest makes isLoaded true, so the click that follows leads to onRewarded.
        activity.rewardedVideoAd.markLoadedForTest();
        breeds.requireView().findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(unlocked());
        // The same fragment object still works here because onRewarded reattached that instance
        // rather than replacing it.
        assertLabels(breeds, "Breeds", 18);
    }
}
