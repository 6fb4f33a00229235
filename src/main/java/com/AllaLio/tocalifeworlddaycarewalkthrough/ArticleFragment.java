/*
 * Shows the article list in a vertical RecyclerView, with an AdMob banner in the banner container,
 * and gives the side-menu library a bitmap of its content through ScreenShotable. onCreateView
 * builds the list and the banner. A failed banner load passes control to BannerFallbackListener,
 * which reads fragmentView and adLoaded from this fragment. onViewCreated stores the container
 * that takeScreenShot later draws, so a screenshot needs the view to exist first.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Objects;

import yalantis.com.sidemenu.interfaces.ScreenShotable;

public class ArticleFragment extends Fragment implements ScreenShotable {

    private View rootView;
    /**
     * Last captured bitmap; it stays null until takeScreenShot's task has run on the UI thread.
     */
    private Bitmap screenshot;
    /**
     * Package-visible so BannerFallbackListener can find the banner container inside it.
     */
    View fragmentView;
    private com.AllaLio.tocalifeworlddaycarewalkthrough.gallery.TextAdapter articleAdapter;

    public static LinearLayout adContainer;
    RecyclerView recyclerView;
    /**
     * Only FallbackAdListener sets this, once the Facebook banner loads; BannerFallbackListener
     * checks it before adding another banner.
     */
    boolean adLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //inflate the fragment layout
        fragmentView = inflater.inflate(R.layout.fragment_articles, container, false);

        recyclerView = fragmentView.findViewById(R.id.recycle);

        // Records in a shared static that the article screen is the one showing.
        MainActivity.currentScreen = "article";

        String bannerId = AdConfig.admobBannerId;

        // requireNonNull turns a detached fragment's null context into an immediate
        // NullPointerException.
        AdView adMobBannerAd = new AdView(Objects.requireNonNull(getContext()));
        adMobBannerAd.setAdSize(AdSize.BANNER);
        adMobBannerAd.setAdUnitId(bannerId);
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobBannerAd.loadAd(adRequest);
        ((LinearLayout) fragmentView.findViewById(R.id.banner_container)).addView(adMobBannerAd); // this is the ViewGroup

        // When the AdMob load fails, this listener adds a Facebook banner to the same container.
        adMobBannerAd.setAdListener(new BannerFallbackListener(this));

        //set layout to recyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        //new adapter
        articleAdapter = new com.AllaLio.tocalifeworlddaycarewalkthrough.gallery.TextAdapter(this.getActivity());

        //set adapter
        articleAdapter.setItems(MainActivity.articleList);

        // The items come from MainActivity.articleList, which SplashAct fills from the downloaded
        // articles.
        recyclerView.setAdapter(articleAdapter);

        return fragmentView;

    }

    @Override
    public Bitmap getBitmap() {
        return screenshot;
    }

    @Override
    public void takeScreenShot() {
        // Drawing touches the views, so it runs on the UI thread.

        Runnable drawTask = new Runnable() {
            @Override
            public void run() {
                // The width and height must be non-zero, because createBitmap throws
                // IllegalArgumentException for a view that has not been laid out yet.
                Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);
                rootView.draw(canvas);
                // The bitmap is stored, not returned, so getBitmap gives the previous value (or
                // null) until this task runs.
                screenshot = bitmap;
            }
        };

        // runOnUiThread runs the task at once if already on the UI thread, and otherwise posts it.
        // requireActivity throws IllegalStateException when the fragment is detached.
        requireActivity().runOnUiThread(drawTask);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // rootView is the container inside the layout, not the whole fragment view, so screenshots
        // cover only this part.
        rootView = view.findViewById(R.id.container);
    }

}
