/*
 * Glide listener that, once a row's image is ready, gives the row's BlurringView its source view
 * and overlay and redraws it; load failures are left to Glide.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough.gallery;

import android.graphics.Color;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class GlideBlurListener implements RequestListener {
    final BlurAdapter.BlurViewHolder holder;

    GlideBlurListener(BlurAdapter.BlurViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(
            Object resource,
            Object model,
            Target target,
            DataSource dataSource,
            boolean isFirstResource
    ) {
        // Overlay colour in ARGB: alpha 0x5a is 90 of 255, about 35% opaque black.
        holder.blurView.setOverlayColor(Color.parseColor("#5a000000"));
        holder.blurView.setBlurredView(holder.imageOverlay);
        holder.blurView.invalidate();
        // Returning false lets Glide go on to set the image into the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }
}
