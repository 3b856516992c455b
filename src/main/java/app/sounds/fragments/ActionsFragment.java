/*
 * Builds a grid of twelve "actions" sound entries. onCreateView inflates the layout and fills two
 * parallel lists, so that label i pairs with file name i. It passes both lists to a SoundsAdapter
 * and sets a GridLayoutManager whose span count comes from getNumberOfColumns. The column count is
 * worked out from the screen width in pixels and the measured width of one list_item view. An
 * inner scroll listener only prints the scroll state to standard output.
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

public class ActionsFragment extends Fragment {

    private static final String TAG = "SoundFragment5";
    public RecyclerView recyclerView;
    /**
     * Display labels, kept the same length and order as fileNames because the adapter receives
     * both lists together.
     */
    public ArrayList<String> labels = new ArrayList<>();
    public ArrayList<String> fileNames = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment, container, false);
        recyclerView = view.findViewById(R.id.recyclerv_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // onCreateView can run again on the same fragment instance when its view is recreated, so
        // both lists are emptied first to avoid doubled entries.
        labels.clear();
        fileNames.clear();
        Log.d(TAG, "initImageBitmaps: preparing bitmaps.");

        // Throws NullPointerException if the fragment has no context. The localized text becomes
        // the prefix of every label, followed by a space and the entry's number.
        String a = Objects.requireNonNull(getContext()).getResources()
                .getString(R.string.actions);

        fileNames.add("actions1");
        labels.add(a + " 1");

        fileNames.add("actions2");
        labels.add(a + " 2");

        fileNames.add("actions3");
        labels.add(a + " 3");

        fileNames.add("actions4");
        labels.add(a + " 4");

        fileNames.add("actions5");
        labels.add(a + " 5");

        fileNames.add("actions6");
        labels.add(a + " 6");

        fileNames.add("actions7");
        labels.add(a + " 7");

        fileNames.add("actions8");
        labels.add(a + " 8");

        fileNames.add("actions9");
        labels.add(a + " 9");

        fileNames.add("actions10");
        labels.add(a + " 10");

        fileNames.add("actions11");
        labels.add(a + " 11");

        fileNames.add("actions12");
        labels.add(a + " 12");


        Log.d(TAG, "initRecyclerView: init recyclerview.");
        SoundsAdapter adapter = new SoundsAdapter(labels, fileNames, getContext());
        recyclerView.setAdapter(adapter);

        // Replaces the linear manager set right after inflation, so the list is laid out as a
        // grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), getNumberOfColumns(getContext())));
        recyclerView.addOnScrollListener(new ActionsScrollListener());

        return view;
    }

    // Column count from the measured width of one list item
    @SuppressWarnings("SameParameterValue")
    private int getNumberOfColumns(@NonNull Context context) {
        // Inflated with no parent and measured with an unconstrained spec, so the measured width
        // is the item's preferred width in pixels. A width of zero would make the division below
        // throw ArithmeticException.
        View item = View.inflate(getContext(), R.layout.list_item, null);
        item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int elementWidth = item.getMeasuredWidth();
        Log.d(TAG, "getNumberOfColumns: " + elementWidth);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int maxCount = screenWidth / 5;
        // Example: screenWidth 1080 and elementWidth 100 give maxCount 216, columnsCount 2 and
        // delta 880; since 880 > 85, 3 columns are returned.
        int columnsCount = maxCount / elementWidth;
        Log.d(TAG, "getNumberOfColumns: " + columnsCount);
        int delta = screenWidth - elementWidth * columnsCount;
        Log.d(TAG, "getNumberOfColumns: " + delta);

        // columnsCount * elementWidth is never more than a fifth of the screen, so delta is at
        // least four fifths of it. The increment is therefore skipped only for an item wider than
        // about that.
        if(delta > elementWidth - 15)
            columnsCount++;

        return columnsCount;
    }

    public class ActionsScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Prints one line for each of the three RecyclerView scroll states. There is no
            // default branch, and nothing else changes.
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
