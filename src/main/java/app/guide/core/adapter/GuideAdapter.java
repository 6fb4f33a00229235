/*
 * Turns a list of GuideItem into RecyclerView rows and sends taps to DetailsActivity.
 * onCreateViewHolder inflates guide_item into a GuideHolder that looks up its two text views once.
 * onBindViewHolder fills them from the item at the bound position. It also sets a click listener
 * that copies the item's four fields into intent extras and starts the details screen from the
 * stored context.
 */
package app.guide.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.AllaLio.tocalifeworlddaycarewalkthrough.DetailsActivity;
import com.AllaLio.tocalifeworlddaycarewalkthrough.R;

import java.util.ArrayList;

/**
 * Guide list: each row shows the item's title and summary, and a tap opens DetailsActivity with
 * the item's fields.
 */
public class GuideAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list itself is kept, not a copy, so later changes to it show only after the
     * adapter is notified.
     */
    ArrayList<GuideItem> items;
    Context context;

    public GuideAdapter(ArrayList<GuideItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a GuideHolder.
        GuideHolder guideHolder = (GuideHolder) holder;
        final GuideItem item = items.get(position);
        guideHolder.title.setText(item.title);
        // The row's second line shows the summary, not the description; the full description
        // travels only in the "desc" extra.
        guideHolder.description.setText(item.summary);
        guideHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("title", item.title);
                // "desc" carries the description and "Descad" the summary, the keys
                // DetailsActivity is started with.
                intent.putExtra("desc", item.description);
                intent.putExtra("Descad", item.summary);
                intent.putExtra("url", item.url);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.guide_item, parent, false);
        return new GuideHolder(view);
    }

    public class GuideHolder extends RecyclerView.ViewHolder {
        TextView title, description;

        public GuideHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
        }
    }
}
