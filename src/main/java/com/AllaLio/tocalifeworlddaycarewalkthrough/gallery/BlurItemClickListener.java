/*
 * Opens ViewAct for one captured ArticleItem, passing its content and title as the "detail" and
 * "title" extras; the "" prefix turns a null field into the text "null". The launch goes through
 * the static MainActivity.activity with request code 1.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough.gallery;

import android.content.Intent;
import android.view.View;

import com.AllaLio.tocalifeworlddaycarewalkthrough.MainActivity;
import com.AllaLio.tocalifeworlddaycarewalkthrough.ViewAct;
import com.AllaLio.tocalifeworlddaycarewalkthrough.model.ArticleItem;

class BlurItemClickListener implements View.OnClickListener {
    final BlurAdapter.BlurViewHolder holder;
    final ArticleItem feedItem;

    BlurItemClickListener(BlurAdapter.BlurViewHolder holder, ArticleItem feedItem) {
        this.holder = holder;
        this.feedItem = feedItem;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(holder.adapter.activity, ViewAct.class);
        myIntent.putExtra("detail", "" + feedItem.getContent());
        myIntent.putExtra("title", "" +feedItem.getTitle());
        MainActivity.activity.startActivityForResult(myIntent, 1);

    }
}
