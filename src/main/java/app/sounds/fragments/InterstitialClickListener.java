/*
 * Click handler that shows the host activity's rewarded video ad when it has loaded, and otherwise
 * shows a short toast.
 */
package app.sounds.fragments;

import android.view.View;
import android.widget.Toast;

import com.dogsounds.kuce.MainActivity;

import java.util.Objects;

public final class InterstitialClickListener implements View.OnClickListener {

    public final BreedsFragment fragment;

    public InterstitialClickListener(BreedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment's activity must be a non-null MainActivity; otherwise this throws.
        MainActivity activity = (MainActivity) Objects.requireNonNull(fragment.getActivity());
        if (activity.rewardedVideoAd.isLoaded())
            activity.rewardedVideoAd.show();
        else Toast.makeText(activity, "Please connect to the Internet.", Toast.LENGTH_SHORT)
                .show();
    }
}
