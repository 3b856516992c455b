/*
 * Builds a grid of eighteen squeaky sounds, always shown without any unlock check. onCreateView
 * fills the labels and fileNames lists in matching order from a localized base name, and
 * initRecyclerView gives both to SoundsAdapter before switching to a GridLayoutManager.
 * getNumberOfColumns picks the column count by measuring one list item against the display width,
 * and ScrollListener only logs scroll states.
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

public class SqueakyFragment extends Fragment {
    private static final String TAG = "SoundFragment6";

    /**
     * Parallel to fileNames; both lists must stay equal in length and order for each label to
     * match its sound.
     */
    public ArrayList<String> labels = new ArrayList<>();
    public ArrayList<String> fileNames = new ArrayList<>();

    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerv_view);
        // Replaced by a GridLayoutManager in initRecyclerView.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        labels.clear();
        // Both lists are fields of the instance, so clearing avoids duplicated entries when the
        // view is rebuilt.
        fileNames.clear();
        //initializing sound file names and labels
        Log.d(TAG, "initImageBitmaps: preparing bitmaps.");
        String sound_name = getContext().getResources().getString(R.string.squeaky);
        // Each name is added just before its label, so "squeaky12" pairs with the localized
        // squeaky string plus " 12".
        fileNames.add("squeaky1");
        labels.add(sound_name + " 1");
        fileNames.add("squeaky2");
        labels.add(sound_name + " 2");
        fileNames.add("squeaky3");
        labels.add(sound_name + " 3");
        fileNames.add("squeaky4");
        labels.add(sound_name + " 4");
        fileNames.add("squeaky5");
        labels.add(sound_name + " 5");
        fileNames.add("squeaky6");
        labels.add(sound_name + " 6");
        fileNames.add("squeaky7");
        labels.add(sound_name + " 7");
        fileNames.add("squeaky8");
        labels.add(sound_name + " 8");
        fileNames.add("squeaky9");
        labels.add(sound_name + " 9");
        fileNames.add("squeaky10");
        labels.add(sound_name + " 10");
        fileNames.add("squeaky11");
        labels.add(sound_name + " 11");
        fileNames.add("squeaky12");
        labels.add(sound_name + " 12");
        fileNames.add("squeaky13");
        labels.add(sound_name + " 13");
        fileNames.add("squeaky14");
        labels.add(sound_name + " 14");
        fileNames.add("squeaky15");
        labels.add(sound_name + " 15");
        fileNames.add("squeaky16");
        labels.add(sound_name + " 16");
        fileNames.add("squeaky17");
        labels.add(sound_name + " 17");
        fileNames.add("squeaky18");
        labels.add(sound_name + " 18");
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
     * Counts list items fitting into a fifth of the display width, then adds one if the unused
     * width exceeds the item width minus 15 pixels. Example: a 720 px display with a 150 px item
     * gives 720 / 5 / 150 = 0, left = 720 - 0 = 720, above 135, so 1 column; an item wider than a
     * fifth of the screen therefore still yields one column.
     */
    private int getNumberOfColumns() {
        //getting number of columns to fit them to the screen
        View listItem = View.inflate(getContext(), R.layout.list_item, null);
        // UNSPECIFIED lets the item report its preferred width without a parent constraint.
        listItem.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int listItemWidth = listItem.getMeasuredWidth();

        Log.d(TAG, "getNumberOfColumns: " + listItemWidth);
        // Truncates toward zero; a measured width of zero throws ArithmeticException.
        int moreColumns = getResources().getDisplayMetrics().widthPixels / 5 / listItemWidth;
        Log.d(TAG, "getNumberOfColumns: " + moreColumns);
        int usedWidth = listItemWidth * moreColumns;
        int left = getResources().getDisplayMetrics().widthPixels - usedWidth;
        Log.d(TAG, "getNumberOfColumns: " + left);
        // The 15 pixel allowance lets a remainder slightly narrower than one item still earn an
        // extra column.
        if (left > listItemWidth - 15) {
            moreColumns = moreColumns + 1;
        }
        return moreColumns;
    }

	/**
	 * Only prints the IDLE, DRAGGING and SETTLING states to standard output; any other state is
	 * ignored.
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
