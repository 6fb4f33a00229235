/*
 * Handles a tap on an item's download button: the tap counts toward the interstitial throttle,
 * then the adapter runs downloadWithProgress for the position captured at bind time.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough.gallery;

import android.view.View;

import com.AllaLio.tocalifeworlddaycarewalkthrough.ads.AdManager;

class ProgressClickListener implements View.OnClickListener{
    final int position;
    final GalleryAdapter.ImageHolder holder;
    final GalleryAdapter adapter;

    ProgressClickListener(final GalleryAdapter galleryAdapter, GalleryAdapter.ImageHolder holder, int position) {
        adapter=galleryAdapter;
        this.holder=holder;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        AdManager.showInterstitial(true);
        adapter.downloadWithProgress(position);
    }
}
