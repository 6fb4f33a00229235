// Replacement for the side-menu library (not served here): builds the menu's item views and switches screens on a tap.
package yalantis.com.sidemenu.util;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.List;

import yalantis.com.sidemenu.interfaces.Resourceble;
import yalantis.com.sidemenu.interfaces.ScreenShotable;

public class ViewAnimator<T extends Resourceble> {
    private final AppCompatActivity activity;
    private final List<T> items;
    private final ViewAnimatorListener listener;
    private ScreenShotable screenShotable;

    public ViewAnimator(AppCompatActivity activity, List<T> items, ScreenShotable screenShotable,
                        DrawerLayout drawerLayout, ViewAnimatorListener listener) {
        this.activity = activity;
        this.items = items;
        this.screenShotable = screenShotable;
        this.listener = listener;
    }

    /**
     * Asks the current screen for its screenshot, so that it is ready when a tap switches screens,
     * and adds one view per item (its image with its name under it) through the listener; the home
     * button stays disabled until an item is tapped.
     */
    public void showMenuContent() {
        screenShotable.takeScreenShot();
        listener.disableHomeButton();
        for (final T item : items) {
            LinearLayout view = new LinearLayout(activity);
            view.setOrientation(LinearLayout.VERTICAL);
            view.setContentDescription(item.getName());
            ImageView image = new ImageView(activity);
            image.setImageResource(item.getImageRes());
            view.addView(image);
            TextView name = new TextView(activity);
            name.setText(item.getName());
            name.setGravity(Gravity.CENTER_HORIZONTAL);
            view.addView(name);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchTo(item, v.getTop());
                }
            });
            listener.addViewToContainer(view);
        }
    }

    private void switchTo(T item, int top) {
        ScreenShotable next = listener.onSwitch(item, screenShotable, top);
        if (next != null) {
            screenShotable = next;
        }
        listener.enableHomeButton();
    }

    public interface ViewAnimatorListener {
        ScreenShotable onSwitch(Resourceble slideMenuItem, ScreenShotable screenShotable, int position);

        void disableHomeButton();

        void enableHomeButton();

        void addViewToContainer(View view);
    }
}
