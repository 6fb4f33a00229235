/*
 * RecyclerView adapter for FeedItem image previews inflated from preview_card_layout. Each bind
 * loads the item's content string as the image source through Glide, with a placeholder shown
 * while loading, and attaches a PreviewClickListener that carries the bound position; a tap opens
 * the full preview.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough.gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.AllaLio.tocalifeworlddaycarewalkthrough.R;
import com.AllaLio.tocalifeworlddaycarewalkthrough.model.FeedItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class PreviewAdapter extends RecyclerView.Adapter {

    Activity activity;
    List<FeedItem> items;

    public PreviewAdapter(Activity activity) {
        this.activity = activity;
        items = new ArrayList<>();
    }

    /**
     * Stores the caller's list directly and rebinds every row; index lookups in
     * PreviewClickListener read this same field.
     */
    public void setItems(List<FeedItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PreviewViewHolder viewHolder = (PreviewViewHolder) holder;
        FeedItem feedItem = viewHolder.adapter.items.get(position);

        // getContent, not getImageUrl, is the image source here, which matches what
        // PreviewClickListener hands to the preview screen.
        Glide.with(viewHolder.adapter.activity)
                .load(feedItem.getContent())
                .placeholder(R.drawable.placeholder)
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.thumbnail);
        // A new listener is made on every bind, so after each rebind this holder's click uses the
        // latest bound position.
        viewHolder.thumbnail.setOnClickListener(new PreviewClickListener(viewHolder, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.preview_card_layout, parent, false);
        return new PreviewViewHolder(v);
    }

    public class PreviewViewHolder extends RecyclerView.ViewHolder {
        final PreviewAdapter adapter = PreviewAdapter.this;
        ImageView thumbnail;

        public PreviewViewHolder(View v) {
            super(v);
            thumbnail = v.findViewById(R.id.previewImage);
        }
    }
}
