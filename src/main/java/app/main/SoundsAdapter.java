/*
 * Binds two parallel lists to a RecyclerView: each row inflates list_item and shows the label at
 * its position. A tap looks up a raw resource by the file name at the same position and plays it
 * with a fresh MediaPlayer that releases itself when playback ends.
 */
package app.main;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dogsounds.kuce.R;

import java.util.ArrayList;

/**
 * One list_item per entry, showing its label; a tap plays the raw resource named by the entry's
 * file name.
 */
public class SoundsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * labels sets the item count, so fileNames needs at least as many entries or onBindViewHolder
     * throws IndexOutOfBoundsException.
     */
    private final ArrayList<String> labels;
    private final ArrayList<String> fileNames;
    private final Context context;

    public SoundsAdapter(ArrayList<String> labels, ArrayList<String> fileNames, Context context) {
        this.labels = labels;
        this.fileNames = fileNames;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; binding works
        // through itemView alone.
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(labels.get(position));
        // Copied to a local so the listener captures this binding's name; a recycled view gets a
        // new listener on its next bind.
        String fileName = fileNames.get(position);
        holder.itemView.setOnClickListener(view -> play(fileName));
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    private void play(String fileName) {
        // The name is resolved at runtime among raw resources, so a name such as growl3 gives the
        // id of R.raw.growl3.
        int id = context.getResources().getIdentifier(fileName, "raw", context.getPackageName());
        MediaPlayer player = MediaPlayer.create(context, id);
        // Each tap makes its own player, kept by no field, so overlapping taps play together and
        // each frees itself when done.
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
