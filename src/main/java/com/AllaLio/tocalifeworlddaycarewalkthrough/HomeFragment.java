/*
 * Builds the home screen from two static lists in MainActivity: a horizontal, page-snapping row of
 * itemList previews above a vertical list of articleList entries, with a banner ad and a button
 * that opens the full gallery. onCreate starts the OneSignal SDK. onCreateView then inflates the
 * layout, wires both lists and requests an AdMob banner whose failure HomeBannerAdListener handles
 * by reaching back into contentView and bannerLoaded. Screenshots are not produced here: getBitmap
 * returns null and takeScreenShot is empty.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AllaLio.tocalifeworlddaycarewalkthrough.snap.PagerSnapHelper;
import com.AllaLio.tocalifeworlddaycarewalkthrough.gallery.BlurAdapter;
import com.AllaLio.tocalifeworlddaycarewalkthrough.gallery.PreviewAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.onesignal.OneSignal;

import java.util.Objects;

import yalantis.com.sidemenu.interfaces.ScreenShotable;

public class HomeFragment extends Fragment implements ScreenShotable {

    private PreviewAdapter mainAdapter;//for RecycleView -> items
    private BlurAdapter secondaryAdapter;
    public static LinearLayout bannerContainer;
    private View screenshotView;

    /**
     * Inflated layout; HomeBannerAdListener looks up bannerContainer in it, so it has to be set
     * before the AdMob banner can report a failure.
     */
    View contentView;
    RecyclerView topList;
    RecyclerView bottomList;
    /**
     * Shared with the ad listeners: stays false until the Audience Network fallback loads, then
     * blocks further fallbacks.
     */
    boolean bannerLoaded = false;


    public HomeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Verbose logcat output and no on-screen SDK alerts; pushes arriving while the app is in
        // front show as system notifications, and the device unsubscribes when notifications are
        // turned off.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.Builder builder = OneSignal.startInit(getContext());
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_home, container, false);

        topList = contentView.findViewById(R.id.topList);
        bottomList = contentView.findViewById(R.id.bottomList);

        // With nested scrolling off, the bottom list does not pass its scroll gestures on to a
        // scrolling parent.
        bottomList.setNestedScrollingEnabled(false);

        //to track screen
        MainActivity.currentScreen = "home";

        //Create Ad in code
        String PLACEMENT_ID = AdConfig.admobBannerId;
        // requireNonNull throws here if the fragment has no context, instead of the ad view
        // failing later.
        AdView admobBanner = new AdView(Objects.requireNonNull(getContext()));
        admobBanner.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        admobBanner.setAdUnitId(PLACEMENT_ID);
        admobBanner.loadAd(new AdRequest.
                Builder()
                .build());
        ((LinearLayout) contentView.findViewById(R.id.bannerContainer)).addView(admobBanner);
        admobBanner.setAdListener(new HomeBannerAdListener(this));

        //for RecyclerView Top
        LinearLayoutManager mainLytMg = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        topList.setLayoutManager(mainLytMg);
        mainAdapter = new PreviewAdapter(getActivity());
        // Both adapters get MainActivity's static lists, so the screen shows whatever those lists
        // hold when the view is built.
        mainAdapter.setItems(MainActivity.itemList);
        topList.setAdapter(mainAdapter);

        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // The top list snaps with the helper from the local snap package, not the androidx one.
        snapHelper.attachToRecyclerView(topList);

        //for RecyclerView Bottom
        LinearLayoutManager secondaryLytMg = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        bottomList.setLayoutManager(secondaryLytMg);
        secondaryAdapter = new BlurAdapter(getActivity());
        secondaryAdapter.setItems(MainActivity.articleList);
        bottomList.setAdapter(secondaryAdapter);

        View openAll = contentView.findViewById(R.id.openAll);
        // A tap calls openAllImages with the tapped view.
        openAll.setOnClickListener(this::openAllImages);
        return contentView;
    }

    /**
     * Swaps ImagesFragment into the fragment container (R.id.container), sets the title, and then
     * shows an interstitial only if one is ready.
     */
    public void openAllImages(View view) {
        MainActivity.titleView.setText("All Images");

        // The cast needs the fragment attached to a FragmentActivity; addToBackStack(null) records
        // the swap unnamed, so Back brings the home fragment back.
        FragmentTransaction fragmentTransaction = ((FragmentActivity)getContext()).getSupportFragmentManager().beginTransaction();
        Fragment fragment = new ImagesFragment();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.container, fragment).commit();

        //show ad
        SplashAct.showInterstitialIfReady();
    }

    @Override
    public Bitmap getBitmap() {
        // Always null, since takeScreenShot below draws nothing.
        return null;
    }

    @Override
    public void takeScreenShot() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {//for screen shot
        screenshotView = view.findViewById(R.id.rootLayout);

    }

}
