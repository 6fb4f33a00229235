// Replacement for the blurring-view library (not served here): draws another view scaled down, box-blurred and tinted.
package com.fivehundredpx.android.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Each draw renders the blurred view into a bitmap shrunk by downsampleFactor, box-blurs it in
 * plain Java with a row pass and then a column pass of blurRadius, stretches it back over that
 * view's spot in the window, and paints overlayColor over the whole of this view; nothing is
 * cached between frames.
 */
public class BlurringView extends View {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private View blurredView;
    private int blurRadius;
    private int downsampleFactor = 1;
    private int overlayColor;

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
    }

    public void setBlurRadius(int radius) {
        blurRadius = Math.max(0, radius);
    }

    public void setDownsampleFactor(int factor) {
        downsampleFactor = Math.max(1, factor);
    }

    public void setOverlayColor(int color) {
        overlayColor = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView == null || blurredView.getWidth() == 0 || blurredView.getHeight() == 0) {
            return;
        }
        int width = Math.max(1, blurredView.getWidth() / downsampleFactor);
        int height = Math.max(1, blurredView.getHeight() / downsampleFactor);
        Bitmap small = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas smallCanvas = new Canvas(small);
        smallCanvas.scale(width / (float) blurredView.getWidth(), height / (float) blurredView.getHeight());
        blurredView.draw(smallCanvas);

        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[pixels.length];
        blurPass(pixels, temp, width, height, 1, width);
        blurPass(temp, pixels, height, width, width, 1);
        small.setPixels(pixels, 0, width, 0, 0, width, height);

        // Places the blurred copy where the blurred view lies under this one.
        int[] own = new int[2];
        int[] other = new int[2];
        getLocationInWindow(own);
        blurredView.getLocationInWindow(other);
        int left = other[0] - own[0];
        int top = other[1] - own[1];
        canvas.drawBitmap(small, null,
                new Rect(left, top, left + blurredView.getWidth(), top + blurredView.getHeight()), paint);
        canvas.drawColor(overlayColor);
    }

    /**
     * Averages each pixel with its neighbours up to blurRadius along one direction: step is the
     * index distance between neighbours, lineStep between the starts of the lines.
     */
    private void blurPass(int[] src, int[] dst, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                int end = Math.min(length - 1, i + blurRadius);
                for (int j = Math.max(0, i - blurRadius); j <= end; j++) {
                    int c = src[line * lineStep + j * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    count++;
                }
                dst[line * lineStep + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | b / count;
            }
        }
    }
}
