package com.AllaLio.tocalifeworlddaycarewalkthrough;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import filehost.FileHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host: SplashAct loads the ad ids and the content from the stub file host, opens
 * PrivacyAct, and Accept opens MainActivity (jobs 1 and 2). Prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashLoadsBothFilesThenPrivacyOpensMain() {
        MainActivity.itemList.clear();
        MainActivity.articleList.clear();
        ActivityController<SplashAct> splash = Robolectric.buildActivity(SplashAct.class);
        splash.get().imagesUrl = FileHost.point(splash.get().imagesUrl);
        splash.get().articlesUrl = FileHost.point(splash.get().articlesUrl);
        splash.setup();
        TestApp.waitFor(() -> splash.get().isFinishing());

        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(PrivacyAct.class.getName(), next.getComponent().getClassName());
        assertTrue(MainActivity.itemList.size() >= 2 && MainActivity.articleList.size() >= 2);
        assertEquals("sample-admob-banner-id", AdConfig.admobBannerId);
        System.out.println("Splash: ad ids loaded, " + MainActivity.itemList.size() + " images, "
                + MainActivity.articleList.size() + " articles; opens " + next.getComponent().getShortClassName());

        PrivacyAct privacy = Robolectric.buildActivity(PrivacyAct.class, next).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(0).performClick();
        Intent main = shadowOf(privacy).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(privacy.isFinishing());
        System.out.println("Privacy: Accept opens " + main.getComponent().getShortClassName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main);
        assertThrows(NullPointerException.class, controller::create);
        controller.start().postCreate(null).resume().visible();
        MainActivity activity = controller.get();
        RecyclerView top = activity.findViewById(R.id.topList);
        RecyclerView bottom = activity.findViewById(R.id.bottomList);
        System.out.println("Main (behind the package check): title '" + ((TextView) activity.findViewById(R.id.txtTitle)).getText()
                + "', " + top.getAdapter().getItemCount() + " image previews, " + bottom.getAdapter().getItemCount() + " article cards");
        for (int i = 0; i < MainActivity.articleList.size(); i++) {
            System.out.println("  article: " + MainActivity.articleList.get(i).getTitle());
        }
    }
}
