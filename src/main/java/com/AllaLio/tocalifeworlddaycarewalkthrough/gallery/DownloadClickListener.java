/*
 * Handles a tap on an item's save button: the tap counts toward the interstitial throttle, then
 * the adapter saves the image at the position captured when the row was bound.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough.gallery;

import android.view.View;

import com.AllaLio.tocalifeworlddaycarewalkthrough.ads.AdManager;

class DownloadClickListener implements View.OnClickListener{
    final GalleryAdapter.ImageHolder holder;
    final int position;
    final GalleryAdapter adapter;

    DownloadClickListener(final GalleryAdapter galleryAdapter, GalleryAdapter.ImageHolder holder, int position) {
        adapter=galleryAdapter;
        this.holder=holder;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        AdManager.showInterstitial(true);
        adapter.download(position);
    }
}
