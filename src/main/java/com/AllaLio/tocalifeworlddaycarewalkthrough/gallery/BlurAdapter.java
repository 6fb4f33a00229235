/*
 * RecyclerView adapter that shows ArticleItem rows as cards inflated from blur_card_layout, each
 * with a centre-cropped image, a title, a plain-text description and a blurred panel. Binding
 * starts a Glide load whose GlideBlurListener points the BlurringView at the loaded image, and
 * sets a BlurItemClickListener that opens ViewAct for that item. The item list starts empty and
 * setItems replaces it wholesale.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough.gallery;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.AllaLio.tocalifeworlddaycarewalkthrough.R;
import com.AllaLio.tocalifeworlddaycarewalkthrough.model.ArticleItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fivehundredpx.android.blur.BlurringView;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class BlurAdapter extends RecyclerView.Adapter {
    Activity activity;
    private List<ArticleItem> items;

    public BlurAdapter(Activity activity) {
        this.activity = activity;
        items = new ArrayList<>();
    }

    /**
     * Keeps the given list itself, not a copy, then rebinds all rows; passing null would make
     * getItemCount throw.
     */
    public void setItems(List<ArticleItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final BlurViewHolder viewHolder = (BlurViewHolder) holder;
        ArticleItem feedItem = viewHolder.adapter.items.get(position);

        viewHolder.blurView.setBlurRadius(1);
        viewHolder.blurView.setDownsampleFactor(10);
        RequestBuilder<Drawable> glideRequest = Glide.with(viewHolder.adapter.activity)
                .load(feedItem.getImageUrl())
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
        // The listener is attached before into() starts the request, so the blur view is wired up
        // once the image arrives.
        glideRequest.listener(new GlideBlurListener(viewHolder));
        glideRequest.into(viewHolder.thumbnail);

        viewHolder.title.setText(feedItem.getTitle());
        // Parses the content as HTML and shows only the body's text, so markup is dropped: content
        // "<p>Hi <b>you</b></p>" displays as "Hi you".
        Document doc = Jsoup.parse(feedItem.getContent());
        viewHolder.description.setText(doc.body().text());

        // The click listener captures this bound item, so a tap opens the item shown when the row
        // was last bound.
        viewHolder.clickArea.setOnClickListener(new BlurItemClickListener(viewHolder, feedItem));

    }

    @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(activity).inflate(R.layout.blur_card_layout, parent, false);
            return new BlurViewHolder(v);
        }

        public class BlurViewHolder extends RecyclerView.ViewHolder {
            /**
             * Outer adapter reference, through which listeners built from a holder reach the
             * activity and the items.
             */
            final BlurAdapter adapter = BlurAdapter.this;
            ImageView thumbnail;
            LinearLayout container;
            TextView title;
            TextView description;
            LinearLayout clickArea;
            BlurringView blurView;
            View imageOverlay;

            public BlurViewHolder(View v) {
                super(v);
                thumbnail = v.findViewById(R.id.thumbnail);
                container = v.findViewById(R.id.container);
                clickArea = v.findViewById(R.id.clickArea);
                title = v.findViewById(R.id.title);
                description = v.findViewById(R.id.description);
                blurView = v.findViewById(R.id.blurView);
                imageOverlay = v.findViewById(R.id.thumbnail);
            }

        }

    }
