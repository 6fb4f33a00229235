/*
 * RecyclerView adapter that shows ArticleItem rows as text_card_layout cards with a thumbnail,
 * title and plain-text description. Binding loads the item's image URL through Glide with a
 * placeholder, strips HTML from the content, and sets a ListItemClickListener on the container.
 * That listener reads the item at click time, opens ViewAct, then asks SplashAct to show an
 * interstitial. setItems replaces the whole list.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough.gallery;

import android.app.Activity;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class TextAdapter extends RecyclerView.Adapter {

        Activity activity;
        List<ArticleItem> items;

        public TextAdapter(Activity activity) {
            this.activity = activity;
            items = new ArrayList<>();
        }

    /**
     * The list is kept by reference, and ListItemClickListener indexes into this field, so the
     * field must still hold the clicked row when a tap arrives.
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
        final TextViewHolder viewHolder = (TextViewHolder) holder;
        ArticleItem feedItem = viewHolder.adapter.items.get(position);

        Glide.with(viewHolder.adapter.activity)
                .load(feedItem.getImageUrl())
                .placeholder(R.drawable.placeholder)
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.thumbnail);

        viewHolder.title.setText(feedItem.getTitle());
        // Only the body text survives: "<h1>Tips</h1><p>Step 1</p>" shows as "Tips Step 1".
        Document doc = Jsoup.parse(feedItem.getContent());
        viewHolder.description.setText(doc.body().text());
        // One listener is created per bind; it holds only the holder, not the item.
        viewHolder.container.setOnClickListener(new ListItemClickListener(viewHolder));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.text_card_layout, parent, false);
        return new TextViewHolder(v);
    }

    public class TextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Lets ListItemClickListener reach the activity and the current items through the holder.
         */
        final TextAdapter adapter = TextAdapter.this;
        ImageView thumbnail;
        LinearLayout container;
        TextView title;
        TextView description;
        public TextViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.textContainer);
            thumbnail = v.findViewById(R.id.textThumbnail);
            title = v.findViewById(R.id.title);
            description = v.findViewById(R.id.description);
        }

        @Override
        public void onClick(View v) {
        }

    }
}
