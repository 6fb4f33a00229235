/*
 * Robolectric tests for the guide list screen and its details screen. They also cover the two
 * navigation fragments, and what happens when the splash or list requests fail or when an
 * interstitial is loaded. Data comes from FileHost urls, which each helper sets on an activity
 * before its lifecycle runs so the first request already goes there. The static ClickCounter.count
 * and AudienceNetworkAds.fill are reset around each test, and setUp fixes
 * AppsController.networkAds at "Facebook".
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AudienceNetworkAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.guide.core.ClickCounter;
import filehost.FileHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The guide screens of another version (jobs 19-21): the list from the data file, its details screen, and the
 * first/second fragments in a NavHostFragment made from the project's graph; then their error and ad paths.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Before
    public void setUp() {
        ClickCounter.count = 0;
        AppsController.networkAds = "Facebook";
    }

    @After
    public void tearDown() {
        AudienceNetworkAds.fill = false;
        ClickCounter.count = 0;
    }

    /**
     * The data url is rewritten on the unstarted instance because setup runs the lifecycle that
     * sends the request. The given id replaces the DATA_FILE_ID placeholder, and "none" yields a
     * failing request.
     */
    private static SelectionsAcivity selections(String id) {
        ActivityController<SelectionsAcivity> c = Robolectric.buildActivity(SelectionsAcivity.class);
        c.get().dataUrl = FileHost.point(c.get().dataUrl).replace("DATA_FILE_ID", id);
        return c.setup().get();
    }

    /**
     * The extras use the same keys GuideAdapter sends, so the details screen is opened as a row
     * tap would open it.
     */
    private static DetailsActivity details() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("title", "T")
                .putExtra("desc", "D").putExtra("Descad", "S").putExtra("url", FileHost.start() + "/uc?export=download&id=image1.png");
        return Robolectric.buildActivity(DetailsActivity.class, in).setup().get();
    }

    private static String text(ViewGroup row, int i) {
        return ((TextView) row.getChildAt(i)).getText().toString();
    }

    @Test
    public void guideListRowOpensDetailsAndBackFinishes() {
        SelectionsAcivity a = selections("DATA_FILE_ID");
        // Rows appear only after the data has loaded, so the test waits for the adapter and both
        // rows.
        TestApp.waitFor(() -> a.recyclerView.getAdapter() != null && a.recyclerView.getChildCount() == 2);
        ViewGroup row = (ViewGroup) a.recyclerView.getChildAt(1);
        assertEquals("Second steps", text(row, 0));
        // The row's second line is the summary; below, the "desc" extra must carry the longer
        // description and "Descad" the summary.
        assertEquals("What to try next.", text(row, 1));
        row.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Second steps", next.getStringExtra("title"));
        assertEquals("Move a character to the playground and try the swings.", next.getStringExtra("desc"));
        assertEquals("What to try next.", next.getStringExtra("Descad"));
        assertEquals(FileHost.start() + "/uc?export=download&id=image3.png", next.getStringExtra("url"));
        a.backClick(null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void detailsShowsExtrasAndStartFinishesAtOnceWithoutAd() {
        DetailsActivity d = details();
        assertEquals("T", ((TextView) d.findViewById(R.id.titleView)).getText().toString());
        assertEquals("D", ((TextView) d.findViewById(R.id.descriptionView)).getText().toString());
        assertEquals("S", ((TextView) d.findViewById(R.id.adTextView)).getText().toString());
        // With fill off, no interstitial has loaded, so FacebookAds.showInterstitial calls back at
        // once and Start finishes the screen within the same click.
        d.findViewById(R.id.btnStart).performClick();
        assertTrue(d.isFinishing());
    }

    @Test
    public void firstFragmentNavigatesToSecondAndBack() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavHostFragment nav = NavHostFragment.create(R.navigation.nav_graph);
        // commitNow attaches the host synchronously, so its child manager already holds the start
        // destination.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, nav).commitNow();
        Fragment first = nav.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(first instanceof FirstFragment);
        ((FirstFragment) first).binding.buttonFirst.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment second = nav.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(second instanceof SecondFragment);
        ((SecondFragment) second).binding.buttonSecond.performClick();
        // Idling runs the navigation; the second button must lead back to the first destination.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(nav.getChildFragmentManager().getPrimaryNavigationFragment() instanceof FirstFragment);
        assertEquals(R.id.FirstFragment, nav.getNavController().getCurrentDestination().getId());
    }

    /** A splash screen whose config and content requests go to these ids on the stub file host. */
    private static SplashAct splash(String config, String content) {
        // Only create runs, and the urls are set before it so the config and content requests use
        // them.
        ActivityController<SplashAct> c = Robolectric.buildActivity(SplashAct.class);
        c.get().configUrl = FileHost.start() + "/uc?export=download&id=" + config;
        c.get().contentUrl = FileHost.start() + "/uc?export=download&id=" + content;
        return c.create().get();
    }

    @Test
    public void badJsonOrAFailedRequestToastsAndGoesNoFurther() {
        // Each splash has one url pointing at a missing file, so two error toasts are expected,
        // one each.
        SplashAct noConfig = splash("none", "1q53RpuDCyCoT_nfOLEp_4RAYrj5KHKEq");
        SplashAct noContent = splash("1Dgy8_WLbdp32P5AWJBihbeSySOX9T4xW", "none");
        TestApp.waitFor(() -> ShadowToast.shownToastCount() == 2);
        // Malformed JSON handed straight to the content callback must add a third toast.
        noConfig.onContentResponse("{bad");
        assertEquals(3, ShadowToast.shownToastCount());
        for (SplashAct splash : new SplashAct[]{noConfig, noContent}) {
            // Neither failure may move on: no activity is started and neither splash finishes.
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertFalse(splash.isFinishing());
        }

        SelectionsAcivity list = selections("none");
        // The progress dialog closing marks the failed list request as handled, with the fourth
        // toast. Bad JSON then adds a fifth and leaves the adapter unset.
        TestApp.waitFor(() -> !list.progressDialog.isShowing());
        assertEquals(4, ShadowToast.shownToastCount());
        list.parseResponse("{bad");
        assertEquals(5, ShadowToast.shownToastCount());
        assertNull(list.recyclerView.getAdapter());
    }

    @Test
    public void loadedInterstitialFinishesDetailsOnlyWhenDismissed() {
        // With fill on, the interstitial loads during the idle, so Start shows it and the screen
        // stays open.
        AudienceNetworkAds.fill = true;
        DetailsActivity d = details();
        shadowOf(Looper.getMainLooper()).idle();
        d.findViewById(R.id.btnStart).performClick();
        assertFalse(d.isFinishing());
        // The ad's dismissal, delivered on this idle, must run the pending callback that finishes
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(d.isFinishing());
    }
}
