package common.app.base.helper;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/**
 * Image helpers shared by the screens.
 */
public class ImageHelper {

    /**
     * Shows the drawable res in view, as the rating dialog does for its stars.
     */
    public static void setImage(Context context, int res, ImageView view) {
        view.setImageDrawable(ContextCompat.getDrawable(context, res));
    }
}
