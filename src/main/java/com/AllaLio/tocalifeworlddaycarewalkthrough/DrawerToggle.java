/*
 * Links the navigation drawer's callbacks to MainActivity's content area through the activity's
 * contentContainer and viewAnimator fields, so both must be set before the first drawer event. The
 * superclass draws the toolbar toggle and announces the two content-description resources; the
 * overrides only add work on close and while sliding.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Drawer toggle. Its onDrawerClosed override empties contentContainer, and sliding the drawer open
 * brings back the menu content.
 */
class DrawerToggle extends ActionBarDrawerToggle {
    /**
     * Activity whose content area the callbacks change; activity2 only goes to the superclass.
     */
    final MainActivity activity;

    DrawerToggle(MainActivity activity, Activity activity2, DrawerLayout drawer, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity2, drawer, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        this.activity.contentContainer.removeAllViews();
        this.activity.contentContainer.invalidate();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        super.onDrawerSlide(drawerView, slideOffset);
        // slideOffset runs from 0 when shut to 1 when fully open, so past 0.6 (for example 0.7)
        // the menu is rebuilt, and the child-count check skips it while the container already
        // holds views.
        if (slideOffset > 0.6d && this.activity.contentContainer.getChildCount() == 0) {
            this.activity.viewAnimator.showMenuContent();
        }
    }
}
