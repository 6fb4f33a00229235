/*
 * Builds the full image gallery: a horizontal RecyclerViewPager over MainActivity.itemList with a
 * banner ad above it. onCreateView inflates rootView and requests an AdMob banner. If that banner
 * fails, ImagesBannerAdListener answers with an Audience Network banner in the same container.
 * onViewCreated keeps the root layout, which takeScreenShot draws into the bitmap that getBitmap
 * returns.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.AllaLio.tocalifeworlddaycarewalkthrough.gallery.GalleryAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.Objects;

import yalantis.com.sidemenu.interfaces.ScreenShotable;

public class ImagesFragment extends Fragment implements ScreenShotable, DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>, View.OnClickListener {

    private GalleryAdapter pagerAdapter;//ViewPager Adapter
    /**
     * Static, so it holds the pager container of the most recently built ImagesFragment view, not
     * one per instance.
     */
    public static LinearLayout pagerContainer;
    private View screenshotView;
    private Bitmap screenshot;
    /**
     * Inflated layout; ImagesBannerAdListener looks up bannerContainer in it.
     */
    View rootView;
    public static LinearLayout topBanner;
    /**
     * Set true by ImagesFallbackAdListener once the fallback banner loads, which stops later AdMob
     * failures from adding another.
     */
    boolean bannerLoaded = false;

    public ImagesFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_images, container, false);

        String PLACEMENT_ID = AdConfig.admobBannerId;
        AdView admobBanner = new AdView(Objects.requireNonNull(getContext()));
        admobBanner.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        admobBanner.setAdUnitId(PLACEMENT_ID);
        admobBanner.loadAd(new AdRequest.
                Builder()
                .build());
        ((LinearLayout) rootView.findViewById(R.id.bannerContainer)).addView(admobBanner);
        admobBanner.setAdListener(new ImagesBannerAdListener(this));

        //to track current screen
        MainActivity.currentScreen = "images";

        //ViewPager
        FragmentActivity activity = getActivity();
        //pager setup
        pagerAdapter = new GalleryAdapter(activity);
        // Same static list that HomeFragment's top row shows, so both screens list the same items.
        pagerAdapter.setItems(MainActivity.itemList);

        //Recycle Custom ViewPager
        RecyclerViewPager pager = rootView.findViewById(R.id.recycler_view_pager);
        pagerContainer = rootView.findViewById(R.id.pagerContainer);
        // Horizontal and not reversed, so pages go left to right in list order.
        pager.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getActivity(), androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));

        pager.setAdapter(pagerAdapter);

        return rootView;
    }

    @Override
    public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public Bitmap getBitmap() {
        // Null until takeScreenShot has drawn once.
        return screenshot;
    }

    @Override
    public void takeScreenShot() {
        // Drawing touches the views, so it runs on the UI thread: at once when called there, as the
        // side menu does, else as soon as that thread is free.
        Runnable drawTask = new Runnable() {

            @Override
            public void run() {
                // The bitmap matches the root layout's current size; createBitmap throws if either
                // side is 0, so this needs a laid-out view, set by onViewCreated.
                Bitmap bitmap = Bitmap.createBitmap(screenshotView.getWidth(), screenshotView.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                screenshotView.draw(canvas);
                // Each run replaces the previous bitmap.
                screenshot = bitmap;
            }

        };

        // requireActivity throws if the fragment is not attached, so this must be called while it
        // is.
        requireActivity().runOnUiThread(drawTask);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {//for screen shot
        screenshotView = view.findViewById(R.id.rootLayout);

    }

    @Override
    public void onClick(View view) {

    }


}
