/*
 * Gathers the second fragment's root ConstraintLayout, button and text view into final fields set
 * once in the constructor, so the fragment and tests reach views such as buttonSecond without
 * further lookups.
 */
package app.guide.core.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of fragment_second, filled by hand in SecondFragment.onCreateView.
 */
public final class FragmentSecondBinding {
    public final ConstraintLayout rootView;
    public final Button buttonSecond;
    public final TextView textviewSecond;

    public FragmentSecondBinding(ConstraintLayout rootView, Button buttonSecond, TextView textviewSecond) {
        this.rootView = rootView;
        this.buttonSecond = buttonSecond;
        this.textviewSecond = textviewSecond;
    }
}
