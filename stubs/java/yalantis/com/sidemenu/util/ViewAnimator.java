// Replacement for the side-menu library (not served here): builds the menu's item views and switches screens on a tap.
package yalantis.com.sidemenu.util;

import android.view.View;
import android.widget.ImageView;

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
     * Adds one image view per item through the listener; the home button stays disabled until an
     * item is tapped.
     */
    public void showMenuContent() {
        listener.disableHomeButton();
        for (final T item : items) {
            ImageView view = new ImageView(activity);
            view.setImageResource(item.getImageRes());
            view.setContentDescription(item.getName());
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
        screenShotable.takeScreenShot();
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
