/*
 * Shows a list of videos whose updates go through AsyncListDiffer: submitList passes a new list to
 * the differ, which compares it using VideoDiffCallback off the main thread and then tells this
 * adapter which rows changed. Every count, bind and click reads the differ's current list through
 * getCurrentList. Each row shows the video name and a thumbnail URL built from the video id and
 * loaded with Glide. A tap passes the row's video to the function given to setOnItemClickListener.
 */
package com.dravitro.chelsea.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravitro.chelsea.R;
import com.dravitro.chelsea.model.VideoModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.List;

public final class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    private final VideoDiffCallback diffCallback = new VideoDiffCallback();
    /**
     * The differ posts its updates to this adapter. diffCallback is declared first so that it is
     * already set when the differ is built.
     */
    private final AsyncListDiffer<VideoModel> differ = new AsyncListDiffer<>(this, diffCallback);

    private kotlin.jvm.functions.Function1<? super VideoModel, Unit> onItemClickListener;

    public final List<VideoModel> getCurrentList() {
        List<VideoModel> currentList = differ.getCurrentList();
        // Fails with a message naming the expression if the value is null, and the other
        // Intrinsics checks here do the same for parameters and found views.
        Intrinsics.checkNotNullExpressionValue(currentList, "differ.currentList");
        return currentList;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_video,
                parent, false
        );
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inflate(\n" +
                "                R.layout.row_video,\n" +
                "                parent,\n" +
                "                false\n" +
                "            )");
        return new VideoViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getTitle().setText(getCurrentList().get(position).getVideoName());
        // The video id becomes the path segment just before maxresdefault.jpg, so an id of abc
        // gives .../vi/abc/maxresdefault.jpg.
        String thumbUrl = "https://i.ytimg.com/vi/" +
                getCurrentList().get(position).getVideoId() + "/maxresdefault.jpg";
        // Glide.with on the row's view ties the request to the lifecycle of the screen holding
        // that view.
        Glide.with(holder.getRoot())
                .load(thumbUrl)
                .into(holder.getImage());
        // The row's position is read when clicked, as moves and inserts shift rows without a rebind.
        holder.getRoot().setOnClickListener(v -> onItemClick(holder.getBindingAdapterPosition()));
    }

    private void onItemClick(int position) {
        // Clicks are ignored until setOnItemClickListener has been called, and on a row being removed.
        if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
            onItemClickListener.invoke(getCurrentList().get(position));
        }
    }

    @Override
    public int getItemCount() {
        return getCurrentList().size();
    }

    /**
     * AsyncListDiffer ignores a list that is the same instance as the current one, so each update
     * must be a new list, and a list should not be changed after it is submitted.
     */
    public final void submitList(@NonNull List<VideoModel> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        differ.submitList(value);
    }

    public final void setOnItemClickListener(@NonNull kotlin.jvm.functions.Function1<? super VideoModel, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onItemClickListener = listener;
    }

    /**
     * Rows are matched by hashCode and count as unchanged while the video id is equal, so among
     * matched rows only an id change makes the differ rebind one.
     */
    static final class VideoDiffCallback extends DiffUtil.ItemCallback<VideoModel> {
        @Override
        public boolean areItemsTheSame(@NonNull VideoModel oldItem, @NonNull VideoModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(
                @NonNull VideoModel oldItem,
                @NonNull VideoModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getVideoId(), newItem.getVideoId());
        }
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout root;
        private final ImageView image;
        private final TextView title;

        public VideoViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Each view is found once per holder and cast to its type. A missing id fails the null
            // check, and a view of another type fails the cast.
            View rootView = itemView.findViewById(R.id.root);
            Intrinsics.checkNotNullExpressionValue(rootView, "itemView.findViewById(R.id.root)");
            this.root = (ConstraintLayout) rootView;
            View imageView = itemView.findViewById(R.id.image_video);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.image_video)");
            this.image = (ImageView) imageView;
            View titleView = itemView.findViewById(R.id.text_video);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.text_video)");
            this.title = (TextView) titleView;
        }

        public final ImageView getImage() {
            return image;
        }

        public final ConstraintLayout getRoot() {
            return root;
        }

        public final TextView getTitle() {
            return title;
        }
    }
}
