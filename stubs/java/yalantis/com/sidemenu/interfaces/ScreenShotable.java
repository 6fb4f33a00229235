// Replacement for the side-menu library (not served here): a screen the menu switches from.
package yalantis.com.sidemenu.interfaces;

import android.graphics.Bitmap;

public interface ScreenShotable {
    void takeScreenShot();

    Bitmap getBitmap();
}
