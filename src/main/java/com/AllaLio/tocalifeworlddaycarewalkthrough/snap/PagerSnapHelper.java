package com.AllaLio.tocalifeworlddaycarewalkthrough.snap;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snap helper that picks its own target view for a LinearLayoutManager and defers to the base
 * class's findSnapView() for any other layout manager.
 */
public class PagerSnapHelper extends LinearSnapHelper {

    /**
     * Helpers are built from the first layout manager seen and then reused for every later call.
     */
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;

    // Orientation helpers are created lazily on first use.

    @Nullable
    private View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {

        // Returns null when findFirstVisibleItemPosition() yields NO_POSITION or when
        // findLastCompletelyVisibleItemPosition() equals the last adapter index,
        // getItemCount() - 1; with 5 items that index is 4.
        if (layoutManager instanceof LinearLayoutManager){
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

            int firstVisibleChild = linearLayoutManager.findFirstVisibleItemPosition();
            boolean isLastItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    == layoutManager.getItemCount() - 1;

            if (firstVisibleChild == RecyclerView.NO_POSITION || isLastItem) {
                return null;
            }

            View finallyDetectedItem = layoutManager.findViewByPosition(firstVisibleChild);

            // Keeps the view at index findFirstVisibleItemPosition() only when
            // helper.getDecoratedEnd is positive and at least half of helper.getDecoratedMeasurement,
            // using integer division: a measurement of 301 needs an end of at least 150.
            if (helper.getDecoratedEnd(finallyDetectedItem) >= helper.getDecoratedMeasurement(finallyDetectedItem) / 2 && helper.getDecoratedEnd(finallyDetectedItem) > 0) {
                return finallyDetectedItem;
            } else {
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() ==
                        layoutManager.getItemCount() - 1) {
                    return null;
                } else {
                    // findViewByPosition returns null when index findFirstVisibleItemPosition() + 1 has
                    // no laid-out view.
                    return layoutManager.findViewByPosition(firstVisibleChild + 1);
                }
            }


        } else {
            return super.findSnapView(layoutManager);
        }

    }

        @Override
        public int[] calculateDistanceToFinalSnap(
                @NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
            // out[0] holds the horizontal distance and out[1] the vertical one; an axis the layout
            // manager cannot scroll stays 0.
            int[] out = new int[2];
            if (layoutManager.canScrollHorizontally()) {
                if (horizontalHelper == null) {
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                }
                out[0] = horizontalHelper.getDecoratedStart(targetView) - horizontalHelper.getStartAfterPadding();
            } else {
                out[0] = 0;
            }
            if (layoutManager.canScrollVertically()) {
                if (verticalHelper == null) {
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                }
                out[1] = verticalHelper.getDecoratedStart(targetView) - verticalHelper.getStartAfterPadding();
            } else {
                out[1] = 0;
            }
            return out;
        }

        @Nullable
        @Override
        public View findSnapView(RecyclerView.LayoutManager layoutManager) {
            // Horizontal scrolling takes precedence, and any LinearLayoutManager that cannot
            // scroll horizontally uses the vertical helper.
            if (layoutManager instanceof LinearLayoutManager) {
                if (layoutManager.canScrollHorizontally()) {
                    if (horizontalHelper == null) {
                        horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                    }
                    return findCenterView(layoutManager, horizontalHelper);
                } else {
                    if (verticalHelper == null) {
                        verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                    }
                    return findCenterView(layoutManager, verticalHelper);
                }
            } else {
                return super.findSnapView(layoutManager);
            }
        }

        @Override
        public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
            super.attachToRecyclerView(recyclerView);
        }
    }
