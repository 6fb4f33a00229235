// Stand-in for Google's native ad templates (not served here): the style a TemplateView takes.
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

/**
 * Keeps only the main background colour, which TemplateView applies when it is non-null.
 */
public class NativeTemplateStyle {
    final ColorDrawable mainBackgroundColor;

    private NativeTemplateStyle(ColorDrawable mainBackgroundColor) {
        this.mainBackgroundColor = mainBackgroundColor;
    }

    public static class Builder {
        private ColorDrawable mainBackgroundColor;

        public Builder withMainBackgroundColor(ColorDrawable mainBackgroundColor) {
            this.mainBackgroundColor = mainBackgroundColor;
            return this;
        }

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle(mainBackgroundColor);
        }
    }
}
