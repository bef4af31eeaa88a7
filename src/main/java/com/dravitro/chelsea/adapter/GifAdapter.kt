/*
 * Shows paged GIF previews: items arrive through PagingData, each bind loads the item's preview
 * GIF URL into the row's ImageView with Glide, and a tap hands that item to onContentClicked.
 * DIFF_CALLBACK lets paging updates match items by hashCode and rebind only those that compare
 * unequal.
 */
package com.dravitro.chelsea.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagingDataAdapter;

import com.bumptech.glide.Glide;
import com.dravitro.chelsea.R;
import com.dravitro.chelsea.model.GifSubContent;

class GifAdapter(
    private val context: Context,
    val onContentClicked: (GifSubContent) -> Unit
) : PagingDataAdapter<GifSubContent, GifAdapter.GifViewHolder>(DIFF_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifViewHolder {
        return GifViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_gif, parent, false)
        )
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: GifViewHolder, position: Int) {
        // getItem gives null for a placeholder that has not loaded yet, so such a row gets no new
        // image and no new click listener.
        val content = getItem(position) ?: return

        context.let {
            Glide.with(it)
                .load(content.images.preview_gif.url)
                .into(holder.gifView)
        }

        // The listener is set again on every bind, so a recycled holder reports the item it shows
        // now, not an earlier one.
        holder.gifView.setOnClickListener { onItemClick(content) }
    }

    private fun onItemClick(content: GifSubContent) {
        onContentClicked(content)
    }

    inner class GifViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gifView: ImageView = itemView.findViewById(R.id.gif_content)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GifSubContent>() {
            // Two items with equal hash codes count as the same item, and == then decides whether
            // that item must be rebound.
            override fun areItemsTheSame(oldItem: GifSubContent, newItem: GifSubContent) =
                oldItem.hashCode() == newItem.hashCode()

            override fun areContentsTheSame(oldItem: GifSubContent, newItem: GifSubContent) =
                oldItem == newItem
        }
    }
}

/** The name GifFragment uses for this adapter. */
typealias GifContentAdapter = GifAdapter
