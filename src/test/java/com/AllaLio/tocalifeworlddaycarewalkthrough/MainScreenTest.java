/*
 * Robolectric tests of the main activity: the home screen's two lists, the slide menu's items and
 * what each does, the options menu, back handling, the rating dialog's stars and buttons, and the
 * snap helper's geometry. Screen tests build the activity through open, which runs the splash
 * before the main activity and idles the looper. The slide menu is driven by opening the drawer
 * without animation and clicking item views found by content description. Started activities are
 * read one at a time from the activity's shadow.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AllaLio.tocalifeworlddaycarewalkthrough.ads.AdManager;
import com.AllaLio.tocalifeworlddaycarewalkthrough.snap.PagerSnapHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import yalantis.com.sidemenu.model.SlideMenuItem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen (jobs 3-7): home lists, slide menu, options menu, back and the rating dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static MainActivity open() {
        TestApp.splash();
        MainActivity a = TestApp.main().get();
        idle();
        return a;
    }

    /**
     * Runs everything queued on the main looper, such as fragment transactions and posted
     * callbacks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shown(MainActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Reads the toolbar's title text, which the checks expect to follow the shown screen.
     */
    private static String title(MainActivity a) {
        return ((TextView) a.findViewById(R.id.txtTitle)).getText().toString();
    }

    /** Taps the slide menu's item view named so. */
    private static void tap(MainActivity a, String name) {
        // Matches on each item's content description, so a missing or renamed item fails with an
        // AssertionError naming it rather than doing nothing.
        for (int i = 0; i < a.contentContainer.getChildCount(); i++) {
            View item = a.contentContainer.getChildAt(i);
            if (name.contentEquals(item.getContentDescription())) {
                item.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + name);
    }

    @Test
    public void mainScreenShowsListsAndMenu() {
        MainActivity a = open();
        assertEquals(a.getString(R.string.app_name), title(a));
        HomeFragment home = (HomeFragment) shown(a);
        assertEquals(MainActivity.itemList.size(), home.topList.getAdapter().getItemCount());
        assertEquals(MainActivity.articleList.size(), home.bottomList.getAdapter().getItemCount());
        assertTrue(MainActivity.itemList.size() >= 2 && MainActivity.articleList.size() >= 2);
        // A PagerSnapHelper must be installed as the top list's fling listener.
        assertTrue(home.topList.getOnFlingListener() instanceof PagerSnapHelper);

        // Menu item views are added only when the drawer opens. Opening it without animation makes
        // all seven present at once.
        assertEquals(0, a.contentContainer.getChildCount());
        ((DrawerLayout) a.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START, false);
        assertEquals(7, a.contentContainer.getChildCount());
    }

    @Test
    public void slideMenuSwitchesScreensAndStartsActions() {
        MainActivity a = open();
        ((DrawerLayout) a.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START, false);
        tap(a, "articles");
        assertTrue(shown(a) instanceof ArticleFragment);
        assertEquals("All Articles", title(a));
        tap(a, "images");
        assertTrue(shown(a) instanceof ImagesFragment);
        assertEquals("All Images", title(a));

        // Shown again, the menu has the gallery draw its screenshot, on the main thread.
        ImagesFragment gallery = (ImagesFragment) shown(a);
        // A one-slot array records any thread that draws the probe away from the main thread.
        Thread[] offMain = new Thread[1];
        View probe = new View(a) {
            @Override
            public void draw(Canvas canvas) {
                super.draw(canvas);
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    offMain[0] = Thread.currentThread();
                }
            }
        };
        ((ViewGroup) gallery.getView().findViewById(R.id.rootLayout)).addView(probe, 1, 1);
        // The 1x1 probe is laid out inside the gallery's root layout so that it is drawn whenever
        // the gallery's screenshot is taken.
        probe.layout(0, 0, 1, 1);
        DrawerLayout drawer = a.findViewById(R.id.drawerLayout);
        // Closing and reopening the drawer makes the menu ask the shown gallery for its screenshot
        // again.
        drawer.closeDrawer(GravityCompat.START, false);
        drawer.openDrawer(GravityCompat.START, false);
        // The bitmap arrives later, so the test polls for it, then checks that the probe never
        // drew off the main thread.
        TestApp.waitFor(() -> gallery.getBitmap() != null);
        assertNull(offMain[0]);

        // The close item must keep the same gallery fragment and its title.
        tap(a, "close");
        assertSame(gallery, shown(a));
        assertEquals("All Images", title(a));

        tap(a, "share");
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text must contain the app's package name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(a.getPackageName()));

        tap(a, "settings");
        assertEquals(SettingsAct.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        tap(a, "rate");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.s1));
    }

    @Test
    public void optionsMenuSettingsOpensSettings() {
        MainActivity a = open();
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(a).clickMenuItem(R.id.action_settings));
        assertEquals(SettingsAct.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnHomeAsksRatingElsewhereReturnsHome() {
        MainActivity a = open();
        // Back on home opens the rating dialog with its neutral exit button shown, and the home
        // screen stays.
        a.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        assertEquals(a.getString(R.string.exit), dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        assertTrue(shown(a) instanceof HomeFragment);
        dialog.dismiss();

        ((DrawerLayout) a.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START, false);
        tap(a, "articles");
        // Back from another screen returns to home and restores the app-name title.
        a.onBackPressed();
        idle();
        assertTrue(shown(a) instanceof HomeFragment);
        assertEquals(a.getString(R.string.app_name), title(a));
    }

    private static int res(AlertDialog dialog, int star) {
        // getCreatedFromResId gives the resource id the star's drawable was loaded from.
        return shadowOf(((ImageView) dialog.findViewById(star)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void ratingDialogStarsEnableRateAndRoute() {
        MainActivity a = open();
        // Called with false, the dialog hides its neutral button, and Rate stays disabled until a
        // star is picked.
        AdManager.showRatingDialog(a, false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        // Tapping the second star lights stars 1 and 2 and leaves star 3 off.
        dialog.findViewById(R.id.s2).performClick();
        assertEquals(R.drawable.star_on, res(dialog, R.id.s1));
        assertEquals(R.drawable.star_on, res(dialog, R.id.s2));
        assertEquals(R.drawable.star_off, res(dialog, R.id.s3));
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // With two stars, Rate thanks the user with a toast and closes without opening the store.
        assertEquals(a.getString(R.string.thanks_for_rating), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());

        AdManager.showRatingDialog(a, false);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // With four stars, Rate opens the store page for this package instead.
        dialog.findViewById(R.id.s4).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent market = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + a.getPackageName(), market.getDataString());

        AdManager.showRatingDialog(a, false);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the dialog and starts nothing.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void onSwitchWithUnknownNameKeepsScreen() {
        MainActivity a = open();
        HomeFragment home = (HomeFragment) shown(a);
        // An unknown name makes onSwitch return null and leaves the shown fragment and title
        // unchanged.
        assertNull(a.onSwitch(new SlideMenuItem("unknown", R.drawable.ic_close), home, 0));
        idle();
        assertSame(home, shown(a));
        assertEquals(a.getString(R.string.app_name), title(a));
    }

    @Test
    public void pagerSnapHelperSnapsToMostlyVisibleItem() {
        // The list is 250 wide and holds five items 100 wide, so it has 500 of content and at most
        // 250 of scroll.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        LinearLayoutManager lm = new LinearLayoutManager(list.getContext(), RecyclerView.HORIZONTAL, false);
        list.setLayoutManager(lm);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View v = new View(parent.getContext());
                v.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(v) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 250, 100);
        PagerSnapHelper snap = new PagerSnapHelper();

        list.scrollBy(40, 0); // item 0 shows 60 of 100: it is the snap view
        assertSame(lm.findViewByPosition(0), snap.findSnapView(lm));
        // Item 0 starts at -40, so the snap moves the list 40 back to align its start edge with 0.
        assertArrayEquals(new int[]{-40, 0}, snap.calculateDistanceToFinalSnap(lm, lm.findViewByPosition(0)));

        list.scrollBy(20, 0); // item 0 shows 40 of 100: the next one is
        assertSame(lm.findViewByPosition(1), snap.findSnapView(lm));
        // After 60 of scroll in all, item 1 starts at 100 - 60 = 40, so the snap moves the list 40
        // forward.
        assertArrayEquals(new int[]{40, 0}, snap.calculateDistanceToFinalSnap(lm, lm.findViewByPosition(1)));

        list.scrollBy(1000, 0); // the last item shows whole
        // The scroll stops at its end, 250, leaving item 4 fully in view at 150..250, and then no
        // snap view is expected.
        assertNull(snap.findSnapView(lm));
    }
}
