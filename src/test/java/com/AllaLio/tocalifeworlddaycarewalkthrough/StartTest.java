/*
 * Runs the app's start end to end under Robolectric. TestApp.splash drives SplashAct against the
 * local file host until it finishes, the intent it started opens PrivacyAct, and Accept there
 * starts MainActivity. The static lists in MainActivity and the ids in AdConfig that the splash
 * fills are what later screens read. A second splash in the same process must not add to those
 * lists.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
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
        Intent next = TestApp.splash();
        assertEquals(PrivacyAct.class.getName(), next.getComponent().getClassName());
        // The stub content must give at least two images and two articles, and the stub config the
        // sample AdMob banner id.
        assertTrue(MainActivity.itemList.size() >= 2 && MainActivity.articleList.size() >= 2);
        assertEquals("sample-admob-banner-id", AdConfig.admobBannerId);
        int images = MainActivity.itemList.size();
        int articles = MainActivity.articleList.size();
        TestApp.splash(); // started again while the process lives on: its static lists hold each item once
        assertEquals(images, MainActivity.itemList.size());
        assertEquals(articles, MainActivity.articleList.size());
        System.out.println("Splash: ad ids loaded, " + MainActivity.itemList.size() + " images, "
                + MainActivity.articleList.size() + " articles; opens " + next.getComponent().getShortClassName());

        PrivacyAct privacy = Robolectric.buildActivity(PrivacyAct.class, next).setup().get();
        // Accept is taken as the first child of the layout's root view, so it must stay first
        // there; clicking it starts MainActivity and finishes the privacy screen.
        ViewGroup root = (ViewGroup) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(0).performClick();
        Intent main = shadowOf(privacy).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(privacy.isFinishing());
        System.out.println("Privacy: Accept opens " + main.getComponent().getShortClassName());

        // TestApp.main steps past the package check at the end of MainActivity's onCreate; the
        // printed counts come from the two lists' adapters.
        MainActivity activity = TestApp.main().get();
        RecyclerView top = activity.findViewById(R.id.topList);
        RecyclerView bottom = activity.findViewById(R.id.bottomList);
        System.out.println("Main (behind the package check): title '" + ((TextView) activity.findViewById(R.id.txtTitle)).getText()
                + "', " + top.getAdapter().getItemCount() + " image previews, " + bottom.getAdapter().getItemCount() + " article cards");
        for (int i = 0; i < MainActivity.articleList.size(); i++) {
            System.out.println("  article: " + MainActivity.articleList.get(i).getTitle());
        }
    }
}
