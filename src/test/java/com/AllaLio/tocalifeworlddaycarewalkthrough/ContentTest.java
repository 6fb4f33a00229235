/*
 * Robolectric tests that drive the article list and reader, the gallery's save, share and preview
 * buttons, the storage permission prompt, the image preview screen and the home banner fallback.
 * Each test first runs TestApp.splash, after which the static MainActivity lists hold the content
 * the checks compare against. It then idles the main looper so queued work has run before views
 * are inspected. Ad state lives in the static fields AudienceNetworkAds.fill and
 * AdManager.adCount, which reset restores after every test. Results that arrive later are awaited
 * by polling with TestApp.waitFor.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.AllaLio.tocalifeworlddaycarewalkthrough.ads.AdManager;
import com.AllaLio.tocalifeworlddaycarewalkthrough.gallery.GalleryAdapter;
import com.AllaLio.tocalifeworlddaycarewalkthrough.model.ArticleItem;
import com.AllaLio.tocalifeworlddaycarewalkthrough.model.FeedItem;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;

import filehost.FileHost;

import yalantis.com.sidemenu.interfaces.ScreenShotable;
import yalantis.com.sidemenu.model.SlideMenuItem;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Articles, reader, gallery, storage permission, preview and banner fallback (jobs 8-12, 16). */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Static fields outlive a test. Without this, the fill turned on by the banner test, or the ad
     * clicks counted by the gallery test, would carry into the next test and break its exact
     * expectations.
     */
    @After
    public void reset() {
        AudienceNetworkAds.fill = false;
        AdManager.adCount = 0;
    }

    /**
     * Splash runs before the main activity is built so the static content lists are already
     * filled. Idling then runs the fragment transactions and callbacks queued during startup.
     */
    private static MainActivity start() {
        TestApp.splash();
        MainActivity activity = TestApp.main().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Switches screens by calling onSwitch directly, handing it the current fragment as the
     * ScreenShotable, instead of tapping the drawer. Idling applies the resulting fragment
     * transaction.
     */
    private static void open(MainActivity activity, String name) {
        activity.onSwitch(new SlideMenuItem(name, 0), (ScreenShotable) current(activity), 0);
        shadowOf(getMainLooper()).idle();
    }

    /** The view with this id in the first item of the list. */
    private static View first(MainActivity activity, int list, int id) {
        // findViewHolderForAdapterPosition returns null until row 0 has been laid out, so this
        // helper is only used after idling.
        RecyclerView recycler = activity.findViewById(list);
        return recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks only the activity
     * started by this click. The reader must get the first article's title and content under the
     * "title" and "detail" keys.
     */
    private static void assertOpensFirstArticle(MainActivity activity, View card) {
        card.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ArticleItem article = MainActivity.articleList.get(0);
        assertEquals(ViewAct.class.getName(), intent.getComponent().getClassName());
        assertEquals(article.getTitle(), intent.getStringExtra("title"));
        assertEquals(article.getContent(), intent.getStringExtra("detail"));
    }

    /**
     * Only the Pictures folder is created here; the app-named folder inside it is returned without
     * being created.
     */
    private static File album(MainActivity activity) {
        File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
        pictures.mkdirs();
        return new File(pictures, activity.getString(R.string.app_name));
    }

    @Test
    public void articleCardsOpenTheReader() {
        MainActivity activity = start();
        // The home screen's bottom list and the articles screen's list both open the reader,
        // through different tap targets: clickArea and textContainer.
        assertOpensFirstArticle(activity, first(activity, R.id.bottomList, R.id.clickArea));
        open(activity, "articles");
        RecyclerView list = activity.findViewById(R.id.recycle);
        assertEquals(MainActivity.articleList.size(), list.getAdapter().getItemCount());
        TextView title = (TextView) first(activity, R.id.recycle, R.id.title);
        assertEquals(MainActivity.articleList.get(0).getTitle(), title.getText().toString());
        assertOpensFirstArticle(activity, first(activity, R.id.recycle, R.id.textContainer));
    }

    @Test
    public void readerShowsTheArticleRefreshesAndSwapsInTheNativeAd() {
        TestApp.splash();
        ArticleItem article = MainActivity.articleList.get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewAct.class)
                .putExtra("title", article.getTitle()).putExtra("detail", article.getContent());
        ViewAct reader = Robolectric.buildActivity(ViewAct.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(article.getTitle(), ((TextView) reader.findViewById(R.id.title)).getText().toString());
        ShadowWebView web = shadowOf((WebView) reader.findViewById(R.id.webView));
        // The reader hands the article content to the WebView through loadDataWithBaseURL, so the
        // shadow's last load must contain it.
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains(article.getContent()));
        // With AudienceNetworkAds.fill false, the reader is expected to hide its static banner and
        // show the native container, whose first child is the inflated native ad layout.
        assertEquals(View.GONE, reader.findViewById(R.id.static_banner).getVisibility());
        assertEquals(View.VISIBLE, reader.findViewById(R.id.native_banner_ad_container).getVisibility());
        ViewGroup nativeAd = reader.findViewById(R.id.native_ad_container);
        assertNotNull(nativeAd.getChildAt(0).findViewById(R.id.native_ad_title));

        // Blanking the page first means content found after the refresh can only come from the
        // refresh item reloading it.
        reader.webView.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
        shadowOf(reader).clickMenuItem(R.id.refresh);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains(article.getContent()));
        shadowOf(reader).clickMenuItem(android.R.id.home);
        assertTrue(reader.isFinishing());
    }

    @Test
    public void gallerySavesSharesAndPreviews() throws Exception {
        MainActivity activity = start();
        // Cleared so the last check proves that the preview tap wrote the tapped item's content
        // into imageUrl.
        MainActivity.imageUrl = "";
        // With the write permission granted, save and share go straight to work instead of
        // prompting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        activity.findViewById(R.id.openAll).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(current(activity) instanceof ImagesFragment);
        RecyclerView pager = activity.findViewById(R.id.recycler_view_pager);
        assertEquals(MainActivity.itemList.size(), pager.getAdapter().getItemCount());
        FeedItem item = MainActivity.itemList.get(0);
        // The saved file is named by the item's getImageUrl and placed in the app's album folder.
        File png = new File(album(activity), item.getImageUrl());

        // Deleting first ensures the bytes read afterwards come from this save.
        png.delete();
        first(activity, R.id.recycler_view_pager, R.id.save_button).performClick();
        TestApp.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Download Finish"));
        byte[] header = Files.readAllBytes(png.toPath());
        // In a PNG signature, bytes 1 to 3 are the ASCII letters P, N and G, so this checks that
        // an actual PNG was written.
        assertEquals("PNG", new String(header, 1, 3, "US-ASCII"));

        png.delete();
        first(activity, R.id.recycler_view_pager, R.id.download_button).performClick();
        Intent[] chooser = new Intent[1];
        // A one-slot array lets the lambda keep the intent it polled for. Polling is needed
        // because the chooser starts later, not during the click.
        TestApp.waitFor(() -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertTrue(png.length() > 0);

        first(activity, R.id.recycler_view_pager, R.id.preview_button).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewAct.class.getName(), preview.getComponent().getClassName());
        assertEquals(item.getContent(), MainActivity.imageUrl);
        // The save, share and preview taps are expected to raise AdManager.adCount from 0 to 3,
        // one count each.
        assertEquals(3, AdManager.adCount);
    }

    @Test
    public void eachSaveKeepsItsOwnFileAndAFailedShareLoadHidesTheOverlay() throws Exception {
        MainActivity activity = start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        open(activity, "images");
        GalleryAdapter gallery = (GalleryAdapter) ((RecyclerView) activity.findViewById(R.id.recycler_view_pager)).getAdapter();
        File[] png = new File[2];
        for (int i = 0; i < 2; i++) {
            png[i] = new File(album(activity), MainActivity.itemList.get(i).getImageUrl());
            png[i].delete();
        }
        gallery.download(0);
        // Both downloads run at once. A toast for each distinct path, and a valid PNG in each
        // file, show that neither save overwrote or lost the other.
        gallery.download(1); // before the first image has loaded
        TestApp.waitFor(() -> ShadowToast.showedToast("Download Finish \n" + png[0])
                && ShadowToast.showedToast("Download Finish \n" + png[1]));
        for (File file : png) {
            assertEquals("PNG", new String(Files.readAllBytes(file.toPath()), 1, 3, "US-ASCII"));
        }

        // Pointing item 0 at an id the file host has no file for makes the share's image load
        // fail.
        MainActivity.itemList.get(0).setContent(FileHost.start() + "/uc?export=download&id=none");
        first(activity, R.id.recycler_view_pager, R.id.download_button).performClick();
        // The overlay shows at once on the tap, must be hidden again once the load fails, and no
        // chooser may be started.
        assertEquals(View.VISIBLE, ImagesFragment.pagerContainer.getVisibility());
        TestApp.waitFor(() -> ImagesFragment.pagerContainer.getVisibility() == View.GONE);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void saveAsksForStoragePermissionAndTheAnswerToasts() {
        MainActivity activity = start();
        // Denied, so the save tap must request the permission and show no toast yet.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(WRITE);
        album(activity);
        open(activity, "images");
        first(activity, R.id.recycler_view_pager, R.id.save_button).performClick();
        shadowOf(getMainLooper()).idle();
        assertArrayEquals(new String[]{WRITE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNull(ShadowToast.getLatestToast());

        // The values -1 and 0 are PackageManager.PERMISSION_DENIED and PERMISSION_GRANTED, and
        // each answer shows its own toast.
        activity.onRequestPermissionsResult(0, new String[]{WRITE}, new int[]{-1});
        assertEquals(activity.getString(R.string.perm_not_granted), ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(0, new String[]{WRITE}, new int[]{0});
        assertEquals(activity.getString(R.string.thanks_for_granting_rs), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewShowsTheImageWithTheFallbackBannerAndCloses() {
        TestApp.splash();
        // PreviewAct reads the static imageUrl, so it is set before the activity is built.
        MainActivity.imageUrl = MainActivity.itemList.get(0).getContent();
        PreviewAct preview = Robolectric.buildActivity(PreviewAct.class).setup().get();
        ImageView image = preview.findViewById(R.id.imgView);
        // Glide's centerCrop fits the loaded image to the view; the placeholder keeps its own size.
        TestApp.waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == image.getWidth());
        ViewGroup banner = preview.findViewById(R.id.bannerContainer);
        // Two children are expected, the second being the Audience AdView that the screen adds as
        // its fallback banner.
        assertEquals(2, banner.getChildCount());
        assertTrue(banner.getChildAt(1) instanceof com.facebook.ads.AdView);
        preview.findViewById(R.id.btnClose).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void failedHomeBannerIsFollowedByOneAudienceBanner() {
        TestApp.splash();
        AudienceNetworkAds.fill = true;
        MainActivity activity = TestApp.main().get();
        shadowOf(getMainLooper()).idle();
        ViewGroup banner = activity.findViewById(R.id.bannerContainer);
        assertEquals(2, banner.getChildCount());
        assertTrue(banner.getChildAt(1) instanceof com.facebook.ads.AdView);
        assertTrue(((HomeFragment) current(activity)).bannerLoaded);
        ((com.google.android.gms.ads.AdView) banner.getChildAt(0)).loadAd(new AdRequest.Builder().build());
        shadowOf(getMainLooper()).idle();
        // Loading the AdMob banner again must not add a second fallback, so the child count stays
        // 2.
        assertEquals(2, banner.getChildCount());
    }
}
