package app.sounds.fragments;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.dogsounds.kuce.MainActivity;

import java.util.Objects;

public final class InterstitialClickListener implements View.OnClickListener {

    public final BreedsFragment fragment;

    public InterstitialClickListener(BreedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity fb = fragment.getActivity();
        Objects.requireNonNull(fb);
        MainActivity activity = (MainActivity) fb;
        if (activity.rewardedVideoAd.isLoaded())
            activity.rewardedVideoAd.show();
        else Toast.makeText(activity, "Please connect to the Internet.", Toast.LENGTH_SHORT)
                .show();
    }
}
