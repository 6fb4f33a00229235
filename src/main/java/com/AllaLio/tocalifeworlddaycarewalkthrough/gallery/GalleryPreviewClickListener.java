/*
 * Opens the full-size preview of one gallery item. A tap counts toward the interstitial throttle,
 * stores the item's content URL in the static MainActivity.imageUrl field, and then starts
 * PreviewAct from the adapter's activity.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough.gallery;

import android.content.Intent;
import android.view.View;

import com.AllaLio.tocalifeworlddaycarewalkthrough.MainActivity;
import com.AllaLio.tocalifeworlddaycarewalkthrough.PreviewAct;
import com.AllaLio.tocalifeworlddaycarewalkthrough.ads.AdManager;

class GalleryPreviewClickListener implements View.OnClickListener{
    final int position;
    final GalleryAdapter.ImageHolder holder;
    final GalleryAdapter adapter;

    GalleryPreviewClickListener(final GalleryAdapter galleryAdapter, GalleryAdapter.ImageHolder holder, int position) {
        adapter=galleryAdapter;
        this.holder=holder;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        AdManager.showInterstitial(true);
        // Must be set before startActivity, because the intent carries no extras and this static
        // field is the only value handed over here.
        MainActivity.imageUrl=adapter.items.get(position).getContent();
        Intent i=new Intent(adapter.activity,PreviewAct.class);
        adapter.activity.startActivity(i);
    }
}
