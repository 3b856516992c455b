/*
 * Builds a grid of twenty-six "barking" sound entries. onCreateView fills a label list and a
 * file-name list in step and gives both to a SoundsAdapter. It then swaps the initial linear
 * layout for a GridLayoutManager sized by getNumberOfColumns, which divides a fifth of the screen
 * width by one measured list item and may add a column. A scroll listener attached to the list
 * only prints the scroll state.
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

public class BarkingFragment extends Fragment {

    /**
     * Log tag used by the Log.d calls in this fragment.
     */
    private static final String TAG = "SoundFragment1";
    public RecyclerView recyclerView;
    /**
     * Public and mutable; entries here must stay index-aligned with fileNames, since position i of
     * each list describes the same item.
     */
    public ArrayList<String> labels = new ArrayList<>();
    public ArrayList<String> fileNames = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment, container, false);
        recyclerView = view.findViewById(R.id.recyclerv_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both lists are fields that outlive the view, so they are cleared before refilling;
        // otherwise a recreated view would show every entry twice.
        labels.clear();
        fileNames.clear();
        Log.d(TAG, "initImageBitmaps: preparing bitmaps.");

        // Requires an attached context, otherwise NullPointerException. The string is reused as
        // the prefix for all twenty-six labels.
        String w = Objects.requireNonNull(getContext()).getResources()
                .getString(R.string.barking);

        // Each file name and label share the same suffix number, from 1 to 26, so the two lists
        // line up.
        fileNames.add("barking1");
        labels.add(w + " 1");

        fileNames.add("barking2");
        labels.add(w + " 2");

        fileNames.add("barking3");
        labels.add(w + " 3");

        fileNames.add("barking4");
        labels.add(w + " 4");

        fileNames.add("barking5");
        labels.add(w + " 5");

        fileNames.add("barking6");
        labels.add(w + " 6");

        fileNames.add("barking7");
        labels.add(w + " 7");

        fileNames.add("barking8");
        labels.add(w + " 8");

        fileNames.add("barking9");
        labels.add(w + " 9");

        fileNames.add("barking10");
        labels.add(w + " 10");

        fileNames.add("barking11");
        labels.add(w + " 11");

        fileNames.add("barking12");
        labels.add(w + " 12");

        fileNames.add("barking13");
        labels.add(w + " 13");

        fileNames.add("barking14");
        labels.add(w + " 14");

        fileNames.add("barking15");
        labels.add(w + " 15");

        fileNames.add("barking16");
        labels.add(w + " 16");

        fileNames.add("barking17");
        labels.add(w + " 17");

        fileNames.add("barking18");
        labels.add(w + " 18");

        fileNames.add("barking19");
        labels.add(w + " 19");

        fileNames.add("barking20");
        labels.add(w + " 20");

        fileNames.add("barking21");
        labels.add(w + " 21");

        fileNames.add("barking22");
        labels.add(w + " 22");

        fileNames.add("barking23");
        labels.add(w + " 23");

        fileNames.add("barking24");
        labels.add(w + " 24");

        fileNames.add("barking25");
        labels.add(w + " 25");

        fileNames.add("barking26");
        labels.add(w + " 26");

        Log.d(TAG, "initRecyclerView: init recyclerview.");
        // The adapter is built only after both lists are complete.
        SoundsAdapter adapter = new SoundsAdapter(labels, fileNames, getContext());
        recyclerView.setAdapter(adapter);

        // Overrides the LinearLayoutManager set right after inflation, so only the grid layout
        // takes effect.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), getNumberOfColumns(getContext())));
        recyclerView.addOnScrollListener(new BarkingScrollListener());

        return view;
    }

    // Column count from the measured width of one list item
    @SuppressWarnings("SameParameterValue")
    private int getNumberOfColumns(@NonNull Context context) {
        // The item is inflated without a parent only to be measured. An unconstrained measure spec
        // yields its natural width in pixels.
        View item = View.inflate(getContext(), R.layout.list_item, null);
        item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int elementWidth = item.getMeasuredWidth();
        Log.d(TAG, "getNumberOfColumns: " + elementWidth);

        int screenWidth = getResources().getDisplayMetrics()
                .widthPixels;
        int maxCount = screenWidth / 5;

        // Example: screenWidth 720 and elementWidth 100 give maxCount 144, columnsCount 1 and
        // delta 620; since 620 > 85, the method returns 2.
        int columnsCount = maxCount / elementWidth;
        Log.d(TAG, "getNumberOfColumns: " + columnsCount);
        // A zero elementWidth would already have thrown ArithmeticException in the division above.
        int delta = screenWidth - elementWidth * columnsCount;
        Log.d(TAG, "getNumberOfColumns: " + delta);

        // Because delta is at least four fifths of the screen width, this adds a column unless an
        // item is wider than about that. So the result is usually one more than maxCount /
        // elementWidth.
        if (delta > elementWidth - 15) {
            columnsCount++;
        }
        return columnsCount;
    }

    public class BarkingScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Only reports the new state on standard output and does not touch the list.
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
