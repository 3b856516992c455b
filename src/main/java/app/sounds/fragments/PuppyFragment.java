/*
 * Builds a grid of twelve puppy sounds with no unlock check, so the list is always shown.
 * onCreateView inflates the shared fragment layout, fills the parallel labels and fileNames lists
 * in matching order, and initRecyclerView passes them to SoundsAdapter. The grid's column count
 * comes from getNumberOfColumns, which compares a measured list item with the screen width.
 */
package app.sounds.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.SoundsAdapter;
import com.dogsounds.kuce.R;

import java.util.ArrayList;

public class PuppyFragment extends Fragment {
    private static final String TAG = "SoundFragment7";

    /**
     * Parallel to fileNames: index i holds the visible label for the sound file at index i.
     */
    public ArrayList<String> labels = new ArrayList<>();
    public ArrayList<String> fileNames = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerv_view);
        // Placeholder manager; initRecyclerView replaces it with a grid.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Clearing keeps a second onCreateView on the same instance from appending twelve more
        // entries.
        labels.clear();
        fileNames.clear();
        //initializing sound file names and labels
        Log.d(TAG, "initImageBitmaps: preparing bitmaps.");
        String sound_name = getContext().getResources().getString(R.string.puppy);
        // File name and label are added in pairs, so "puppy7" matches the localized puppy string
        // plus " 7".
        fileNames.add("puppy1");
        labels.add(sound_name + " 1");
        fileNames.add("puppy2");
        labels.add(sound_name + " 2");
        fileNames.add("puppy3");
        labels.add(sound_name + " 3");
        fileNames.add("puppy4");
        labels.add(sound_name + " 4");
        fileNames.add("puppy5");
        labels.add(sound_name + " 5");
        fileNames.add("puppy6");
        labels.add(sound_name + " 6");
        fileNames.add("puppy7");
        labels.add(sound_name + " 7");
        fileNames.add("puppy8");
        labels.add(sound_name + " 8");
        fileNames.add("puppy9");
        labels.add(sound_name + " 9");
        fileNames.add("puppy10");
        labels.add(sound_name + " 10");
        fileNames.add("puppy11");
        labels.add(sound_name + " 11");
        fileNames.add("puppy12");
        labels.add(sound_name + " 12");
        //setting up the recyclerview with the labels and file names
        initRecyclerView();
        return rootView;
    }

    private void initRecyclerView() {
        //putting the sounds into the recyclerview through the adapter
        Log.d(TAG, "initRecyclerView: init recyclerview.");
        SoundsAdapter recyclerAdapter = new SoundsAdapter(labels, fileNames, getContext());
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), getNumberOfColumns()));
        recyclerView.addOnScrollListener(new ScrollListener());
    }

    /**
     * Returns the count of list items fitting in a fifth of the screen, plus one when the leftover
     * width is larger than the item width less 15 pixels. Example: 1440 px screen, 120 px item
     * gives 1440 / 5 / 120 = 2, left = 1440 - 240 = 1200, above 105, so 3.
     */
    private int getNumberOfColumns() {
        //getting number of columns to fit them to the screen
        View listItem = View.inflate(getContext(), R.layout.list_item, null);
        listItem.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int listItemWidth = listItem.getMeasuredWidth();

        Log.d(TAG, "getNumberOfColumns: " + listItemWidth);
        // Truncating integer division; a zero measured width throws ArithmeticException.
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
	 * Prints the three known scroll states to standard output; other values fall through the
	 * switch silently.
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
