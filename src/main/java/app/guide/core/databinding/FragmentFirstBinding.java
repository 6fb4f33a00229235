/*
 * Gathers the first fragment's root ConstraintLayout, button and text view into final fields set
 * once in the constructor, so the fragment and its callers reach these views without further
 * lookups.
 */
package app.guide.core.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of fragment_first, filled by hand in FirstFragment.onCreateView.
 */
public final class FragmentFirstBinding {
    public final ConstraintLayout rootView;
    public final Button buttonFirst;
    public final TextView textviewFirst;

    public FragmentFirstBinding(ConstraintLayout rootView, Button buttonFirst, TextView textviewFirst) {
        this.rootView = rootView;
        this.buttonFirst = buttonFirst;
        this.textviewFirst = textviewFirst;
    }
}
