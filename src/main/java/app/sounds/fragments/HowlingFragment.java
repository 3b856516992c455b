/*
 * Builds a grid of eight howling sound entries. onCreateView fills two index-aligned lists of
 * labels and file names, gives them to a SoundsAdapter, and then sets a GridLayoutManager whose
 * column count is computed from the screen width and the measured width of one list_item view. A
 * nested scroll listener writes the scroll state to standard output.
 */
package app.sounds.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.SoundsAdapter;
import com.dogsounds.kuce.R;

import java.util.ArrayList;
import java.util.Objects;

public class HowlingFragment extends Fragment {

    private static final String TAG = "SoundFragment2";
    public RecyclerView recyclerView;
    /**
     * Index-aligned with fileNames: label i and file name i describe the same item passed to the
     * adapter.
     */
    public ArrayList<String> labels = new ArrayList<>();
    public ArrayList<String> fileNames = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment, container, false);
        recyclerView = view.findViewById(R.id.recyclerv_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The lists live on the fragment, not the view, so they are emptied before refilling when
        // the view is created again.
        labels.clear();
        fileNames.clear();
        Log.d(TAG, "initImageBitmaps: preparing bitmaps.");

        // Fails with NullPointerException if the fragment is detached. The text is the shared
        // prefix for all eight labels.
        String h = Objects.requireNonNull(getContext()).getResources()
                .getString(R.string.howling);

        fileNames.add("howling1");
        labels.add(h + " 1");

        fileNames.add("howling2");
        labels.add(h + " 2");

        fileNames.add("howling3");
        labels.add(h + " 3");

        fileNames.add("howling4");
        labels.add(h + " 4");

        fileNames.add("howling5");
        labels.add(h + " 5");

        fileNames.add("howling6");
        labels.add(h + " 6");

        fileNames.add("howling7");
        labels.add(h + " 7");

        fileNames.add("howling8");
        labels.add(h + " 8");


        Log.d(TAG, "initRecyclerView: init recyclerview.");
        SoundsAdapter adapter = new SoundsAdapter(labels, fileNames, getContext());
        recyclerView.setAdapter(adapter);

        // The grid manager replaces the linear one set after inflation, so only the grid is used.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), getNumberOfColumns(getContext())));
        recyclerView.addOnScrollListener(new HowlingScrollListener());

        return view;

    }

    // Column count from the measured width of one list item
    @SuppressWarnings("SameParameterValue")
    private int getNumberOfColumns(@NonNull Context context) {
        // Measuring with an unconstrained spec and no parent gives the item's preferred width in
        // pixels.
        View item = View.inflate(getContext(), R.layout.list_item, null);
        item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int elementWidth = item.getMeasuredWidth();
        Log.d(TAG, "getNumberOfColumns: " + elementWidth);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int maxCount = screenWidth / 5;
        // Example: screenWidth 1080 and elementWidth 200 give maxCount 216, columnsCount 1 and
        // delta 880; since 880 > 185, the result is 2. An elementWidth of 0 would throw
        // ArithmeticException here.
        int columnsCount = maxCount / elementWidth;
        Log.d(TAG, "getNumberOfColumns: " + columnsCount);
        int delta = screenWidth - elementWidth * columnsCount;
        Log.d(TAG, "getNumberOfColumns: " + delta);

        // With columnsCount * elementWidth at most a fifth of the screen, delta stays at least
        // four fifths of it, so a column is added unless an item is wider than about that.
        if(delta > elementWidth - 15)
            columnsCount++;

        return columnsCount;
    }

    public class HowlingScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Prints one line per scroll state and has no other effect.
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
