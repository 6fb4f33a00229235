package com.AllaLio.tocalifeworlddaycarewalkthrough.gallery;

import android.content.Intent;
import android.view.View;

import com.AllaLio.tocalifeworlddaycarewalkthrough.MainActivity;
import com.AllaLio.tocalifeworlddaycarewalkthrough.SplashAct;
import com.AllaLio.tocalifeworlddaycarewalkthrough.ViewAct;

/**
 * Opens ViewAct for the holder's item and then shows an interstitial if one is ready.
 */
class ListItemClickListener implements View.OnClickListener {
    final TextAdapter.TextViewHolder holder;

    ListItemClickListener(TextAdapter.TextViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(holder.adapter.activity, ViewAct.class);
        // The item is looked up at click time through holder.getAdapterPosition() on the list as it
        // is then, not captured when the view was bound.
        myIntent.putExtra("detail", "" + holder.adapter.items.get(holder.getAdapterPosition()).getContent());
        myIntent.putExtra("title", "" + holder.adapter.items.get(holder.getAdapterPosition()).getTitle());
        MainActivity.activity.startActivityForResult(myIntent, 1);
        // Called after the activity start is requested, so the interstitial comes after ViewAct is
        // launched.
        SplashAct.showInterstitialIfReady();

    }

}
