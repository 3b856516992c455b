/*
 * Shows a grid of eighteen breed sounds when the activity's private preferences hold "unlocked" as
 * true, and otherwise shows an unlock screen whose button is wired to an InterstitialClickListener
 * and whose background follows the screen orientation. On the unlocked path, onCreateView fills
 * two parallel lists in matching order, then initRecyclerView hands them to SoundsAdapter and
 * swaps in a grid layout sized by getNumberOfColumns. ScrollListener only prints scroll state
 * changes.
 */
package app.sounds.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.SoundsAdapter;
import com.dogsounds.kuce.R;

import java.util.ArrayList;

public class BreedsFragment extends Fragment {
    private static final String TAG = "SoundFragment8";

    /**
     * Parallel to fileNames: the entry at each index is the display text for the sound named at
     * that same index.
     */
    public ArrayList<String> labels = new ArrayList<>();
    public ArrayList<String> fileNames = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
		SharedPreferences preferences = getActivity().getPreferences(Context.MODE_PRIVATE);
		// A missing key reads as false, so the locked screen is shown until something stores true
		// under "unlocked".
		boolean unlocked = preferences.getBoolean("unlocked", false);
		if (unlocked) {
            rootView = inflater.inflate(R.layout.fragment, container, false);
            recyclerView = rootView.findViewById(R.id.recyclerv_view);
            // Temporary layout manager; initRecyclerView replaces it with a GridLayoutManager
            // before the method returns.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The lists belong to the fragment instance, so clearing them stops duplicate entries
            // when the view is created again for the same instance.
            labels.clear();
            fileNames.clear();
            //initializing sound file names and labels
            Log.d(TAG, "initImageBitmaps: preparing bitmaps.");
            String sound_name = getContext().getResources().getString(R.string.breeds);
            // Each file name is added right before its label, keeping both lists the same length
            // and order; for example "breeds3" pairs with the localized breeds string plus " 3".
            fileNames.add("breeds1");
            labels.add(sound_name + " 1");
            fileNames.add("breeds2");
            labels.add(sound_name + " 2");
            fileNames.add("breeds3");
            labels.add(sound_name + " 3");
            fileNames.add("breeds4");
            labels.add(sound_name + " 4");
            fileNames.add("breeds5");
            labels.add(sound_name + " 5");
            fileNames.add("breeds6");
            labels.add(sound_name + " 6");
            fileNames.add("breeds7");
            labels.add(sound_name + " 7");
            fileNames.add("breeds8");
            labels.add(sound_name + " 8");
            fileNames.add("breeds9");
            labels.add(sound_name + " 9");
            fileNames.add("breeds10");
            labels.add(sound_name + " 10");
            fileNames.add("breeds11");
            labels.add(sound_name + " 11");
            fileNames.add("breeds12");
            labels.add(sound_name + " 12");
            fileNames.add("breeds13");
            labels.add(sound_name + " 13");
            fileNames.add("breeds14");
            labels.add(sound_name + " 14");
            fileNames.add("breeds15");
            labels.add(sound_name + " 15");
            fileNames.add("breeds16");
            labels.add(sound_name + " 16");
            fileNames.add("breeds17");
            labels.add(sound_name + " 17");
            fileNames.add("breeds18");
            labels.add(sound_name + " 18");

            //setting up the recyclerview with the labels and file names
            initRecyclerView();
        } else {
            rootView = inflater.inflate(R.layout.reward_layout, container, false);
            ImageButton button = rootView.findViewById(R.id.button);
            InterstitialClickListener listener = new InterstitialClickListener(this);
            button.setOnClickListener(listener);
            int orientation = getResources().getConfiguration().orientation;
            // Any orientation other than landscape, including an undefined one, gets the portrait
            // background.
            if(orientation == Configuration.ORIENTATION_LANDSCAPE)
                rootView.setBackgroundResource(R.drawable.unlock_landscape);
            else
                rootView.setBackgroundResource(R.drawable.unlock_portrait);
        }
        return rootView;
    }

    private void initRecyclerView() {
        //putting the sounds into the recyclerview through the adapter
        Log.d(TAG, "initRecyclerView: init recyclerview.");
        SoundsAdapter recyclerAdapter = new SoundsAdapter(labels, fileNames, getContext());
        recyclerView.setAdapter(recyclerAdapter);
        // The adapter is already attached, so the grid takes over the same item list; the column
        // count is computed once per view creation.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), getNumberOfColumns()));
        recyclerView.addOnScrollListener(new ScrollListener());
    }

    /**
     * Measures one list_item at its preferred size, counts how many fit into a fifth of the screen
     * width, then adds one more column when the remaining width exceeds the item width minus 15
     * pixels. Example: a 1080 px screen and 100 px item give 1080 / 5 / 100 = 2, left = 1080 - 200
     * = 880, which is above 85, so 3 columns are returned.
     */
    private int getNumberOfColumns() {
        //getting number of columns to fit them to the screen
        View listItem = View.inflate(getContext(), R.layout.list_item, null);
        // UNSPECIFIED in both directions lets the item report the width its own layout asks for,
        // with no parent limit.
        listItem.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int listItemWidth = listItem.getMeasuredWidth();

        Log.d(TAG, "getNumberOfColumns: " + listItemWidth);
        // Integer division runs left to right and truncates; a measured width of zero makes it
        // throw ArithmeticException.
        int moreColumns = getResources().getDisplayMetrics().widthPixels / 5 / listItemWidth;
        Log.d(TAG, "getNumberOfColumns: " + moreColumns);
        int usedWidth = listItemWidth * moreColumns;
        int left = getResources().getDisplayMetrics().widthPixels - usedWidth;
        Log.d(TAG, "getNumberOfColumns: " + left);
        if (left > listItemWidth - 15) {
            moreColumns = moreColumns + 1;
        }
        return moreColumns;
    }

	/**
	 * Inner class that prints IDLE, DRAGGING and SETTLING to standard output and ignores any other
	 * state value.
	 */
	public class ScrollListener extends RecyclerView.OnScrollListener {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			switch (newState) {
				case RecyclerView.SCROLL_STATE_IDLE:
					System.out.println("The RecyclerView is not scrolling");
					break;
				case RecyclerView.SCROLL_STATE_DRAGGING:
					System.out.println("Scrolling now");
					break;
				case RecyclerView.SCROLL_STATE_SETTLING:
					System.out.println("Scroll Settling");
					break;
			}
		}
	}
}
