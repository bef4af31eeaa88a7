/*
 * Shows wallpapers with native ad rows at fixed positions: getItemViewType places them,
 * getItemCount adds rows until every wallpaper has one, and wallpaperIndex maps an image row back
 * to its index in wallpapers. Image rows load the wallpaper with Glide and report taps to
 * WallpaperClickListener, while ad rows build and load a new NativeAdLoader on each bind. The list
 * is kept as it was passed to the constructor.
 */
package com.dravitro.chelsea.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravitro.chelsea.R;
import com.dravitro.chelsea.ad.NativeAdLoader;
import com.dravitro.chelsea.model.WallpaperModel;

import java.util.List;

public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder> {

    private final Activity activity;
    private final List<WallpaperModel> wallpapers;
    private final WallpaperClickListener listener;

    public WallpaperAdapter(@NonNull Activity activity, @NonNull List<WallpaperModel> wallpapers,
                            @NonNull WallpaperClickListener listener) {
        this.activity = activity;
        this.wallpapers = wallpapers;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull WallpaperViewHolder holder, int position) {

        // As with songs, an ad slot comes between the wallpapers.
        if (getItemViewType(position) == 2) {
            Glide.with(holder.itemView)
                    .load(wallpapers.get(wallpaperIndex(position)).getImageUrl())
                    .thumbnail(0.33f)
                    .into(holder.image);

            // Only the position is captured here, and the click looks the wallpaper up again
            // through wallpaperIndex.
            holder.image.setOnClickListener(v -> onWallpaperClick(position, v));
        } else {
            NativeAdLoader nativeAdLoader;

            // The two ad types differ only in the last constructor argument, true for type 1 and
            // false for type 0.
            if (getItemViewType(position) == 1) {
                Log.d("SMALL", "onBindViewHolder: position: " + position);
                nativeAdLoader = new NativeAdLoader(activity, holder.nativeAdLayout,
                        "YOUR_NATIVE_AD_UNIT_ID", true);
            } else if (getItemViewType(position) == 0) {
                Log.d("BIG", "onBindViewHolder: position: " + position);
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
    public WallpaperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Both ad types share one layout, and every other type gets the image row layout.
        if (viewType == 1 || viewType == 0) {
            view = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_adapter_native, parent, false);
        } else {
            view = LayoutInflater.from(activity)
                    .inflate(R.layout.row_image, parent, false);

        }
        return new WallpaperViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Ad rows come between the wallpapers, so the rows run on until the last wallpaper has its row.
        int count = 0;
        // For 4 wallpapers, rows 0 to 2 are images, row 3 is the type 0 ad and row 4 is the fourth
        // image, so count ends at 5. With 3 wallpapers it stops at 3 and no ad appears, and the
        // slots at 10 and 17 need at least 10 and 16 wallpapers.
        for (int shown = 0; shown < wallpapers.size(); count++) {
            if (getItemViewType(count) == 2) {
                shown++;
            }
        }
        return count;
    }

    /** The index in wallpapers of the image row at this position: the image rows before it. */
    private int wallpaperIndex(int position) {
        int index = 0;
        // Example: position 11 has rows 0 to 10 before it, of which 3 and 10 are ads, so it maps
        // to index 9.
        for (int row = 0; row < position; row++) {
            if (getItemViewType(row) == 2) {
                index++;
            }
        }
        return index;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 at position 3, type 1 at positions 10 and 17, type 2 (a wallpaper) elsewhere.
        if (position == 3) {
            return 0;
        } else if (position == 10 || position == 17) {
            return 1;
        } else {
            return 2;
        }
    }

    private void onWallpaperClick(int position, View view) {
        listener.onWallpaperSelected(wallpapers.get(wallpaperIndex(position)));
    }

    public interface WallpaperClickListener {
        void onWallpaperSelected(@NonNull WallpaperModel wallpaperModel);
    }

    public static class WallpaperViewHolder extends RecyclerView.ViewHolder {
        /**
         * Image rows fill image and ad rows fill nativeAdLayout, depending on which layout was
         * inflated for the type.
         */
        ImageView image;
        LinearLayout nativeAdLayout;

        public WallpaperViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.row_image);
            nativeAdLayout = itemView.findViewById(R.id.layout_native);
        }
    }
}
