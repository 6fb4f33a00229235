/*
 * On tap, stores the bound item's content in the static MainActivity.imageUrl and then starts
 * PreviewAct with no extras, so that static field is the only hand-off of the image. The index
 * used is the position given at bind time.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough.gallery;

import android.content.Intent;
import android.view.View;

import com.AllaLio.tocalifeworlddaycarewalkthrough.MainActivity;
import com.AllaLio.tocalifeworlddaycarewalkthrough.PreviewAct;

class PreviewClickListener implements View.OnClickListener {
    final PreviewAdapter.PreviewViewHolder holder;
    final int position;

    PreviewClickListener(PreviewAdapter.PreviewViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        MainActivity.imageUrl = holder.adapter.items.get(position).getContent();
        final Intent myIntent = new Intent(holder.adapter.activity, PreviewAct.class);
        holder.adapter.activity.startActivity(myIntent);

    }
}
