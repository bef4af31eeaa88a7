/*
 * Lists songs with native ad rows mixed in by position: getItemViewType fixes which positions are
 * ads, getItemCount extends the rows until every song has one, and songIndex turns a song row's
 * position back into its index in songs. Song rows pass play, download and share taps to the
 * SongActionListener with the song they show, while ad rows build and load a new NativeAdLoader on
 * each bind. Until setSongs is called there are no rows.
 */
package com.dravitro.chelsea.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.chelsea.R;
import com.dravitro.chelsea.ad.NativeAdLoader;
import com.dravitro.chelsea.model.SongModel;

import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongViewHolder> {

    private final Activity activity;
    private final @NonNull SongActionListener listener;
    private List<SongModel> songs;

    public SongAdapter(@NonNull Activity activity, @NonNull SongActionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull SongViewHolder holder, int position) {

        // Each branch relies on the layout onCreateViewHolder chose for the same type: song rows
        // use titleText and the buttons, ad rows use nativeAdLayout.
        if (getItemViewType(position) == 2) {
            holder.titleText.setText(songs.get(songIndex(position)).getMusicName());
            holder.titleText.setOnClickListener(v -> onPlayClick(position, v));
            holder.downloadButton.setOnClickListener(v -> onDownloadClick(position, v));
            holder.shareButton.setOnClickListener(v -> onShareClick(position, v));
        } else {
            NativeAdLoader nativeAdLoader;

            if (getItemViewType(position) == 1) {
                // The two ad types differ only in the last argument, true for type 1 and false for
                // type 0.
                nativeAdLoader = new NativeAdLoader(activity, holder.nativeAdLayout,
                        "YOUR_NATIVE_AD_UNIT_ID", true);
            } else if (getItemViewType(position) == 0) {
                nativeAdLoader = new NativeAdLoader(activity, holder.nativeAdLayout,
                        "YOUR_NATIVE_AD_UNIT_ID", false);
            } else {
                return;
            }

            nativeAdLoader.load();
        }
    }


    @NonNull
    @Override
    public SongViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Both ad types share one layout, and type 2 gets the song row layout.
        if (viewType == 1 || viewType == 0) {
            view = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_adapter_native, parent, false);
        } else {
            view = LayoutInflater.from(activity)
                    .inflate(R.layout.row_music, parent, false);
        }
        return new SongViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSongs(List<SongModel> songs) {
        this.songs = songs;
        // A full refresh is used because the row count follows the song count and any row's song
        // index may change.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (songs == null) return 0;
        // Ad rows come between the songs, so the rows run on until the last song has its row.
        int count = 0;
        // For 3 songs, rows 0 and 1 are songs, row 2 is an ad and row 3 is the third song, so
        // count ends at 4. An empty list gives 0, and since the last row is always a song, the
        // position 2 ad appears only with at least 3 songs.
        for (int shown = 0; shown < songs.size(); count++) {
            if (getItemViewType(count) == 2) {
                shown++;
            }
        }
        return count;
    }

    /** The index in songs of the song row at this position: the song rows before it. */
    private int songIndex(int position) {
        int index = 0;
        // Example: position 3 has rows 0, 1 and 2 before it, of types 2, 2 and 0, so it maps to
        // index 2. The walk grows with the position on each bind and click.
        for (int row = 0; row < position; row++) {
            if (getItemViewType(row) == 2) {
                index++;
            }
        }
        return index;
    }

    @Override
    public int getItemViewType(int position) {
        // Types 0 and 1 are native ad slots, type 2 is a song row.
        if (position == 2) {
            return 0;
        } else if (position > 0 && position % 6 == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    private void onPlayClick(int position, View view) {
        listener.onPlay(songs.get(songIndex(position)));
    }

    private void onDownloadClick(int position, View view) {
        listener.onDownload(songs.get(songIndex(position)));
    }

    private void onShareClick(int position, View view) {
        listener.onShare(songs.get(songIndex(position)));
    }

    /**
     * Each callback receives the song that the clicked row shows.
     */
    public interface SongActionListener {
        void onPlay(@NonNull SongModel songModel);

        void onShare(@NonNull SongModel songModel);

        void onDownload(@NonNull SongModel songModel);
    }

    public static class SongViewHolder extends RecyclerView.ViewHolder {
        LinearLayout nativeAdLayout;
        TextView titleText;
        ImageView shareButton;
        ImageView downloadButton;

        public SongViewHolder(@NonNull View itemView) {
            super(itemView);
            downloadButton = itemView.findViewById(R.id.image_download);
            titleText = itemView.findViewById(R.id.text_music);
            shareButton = itemView.findViewById(R.id.image_share);
            nativeAdLayout = itemView.findViewById(R.id.layout_native);
        }
    }
}
