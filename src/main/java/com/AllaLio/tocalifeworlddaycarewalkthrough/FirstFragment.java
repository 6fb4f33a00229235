/*
 * Inflates fragment_first, binds its button and text view by hand into a FragmentFirstBinding, and
 * wires the button to navigate to SecondFragment. binding is valid only from onCreateView to
 * onDestroyView, and onViewCreated relies on it being set.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.guide.core.databinding.FragmentFirstBinding;

public class FirstFragment extends Fragment {

    public FragmentFirstBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View view = inflater.inflate(R.layout.fragment_first, container, false);
        // Bind the views by hand; a missing one is reported by its resource name
        int missingId = R.id.button_first;
        Button buttonFirst = view.findViewById(R.id.button_first);
        if (buttonFirst != null) {
            // The id is switched before the second lookup so that, if the text view is missing,
            // the exception names it rather than the button.
            missingId = R.id.textview_first;
            TextView textviewFirst = view.findViewById(R.id.textview_first);
            if (textviewFirst != null) {
                // The cast requires the layout's root to be a ConstraintLayout.
                binding = new FragmentFirstBinding((ConstraintLayout) view, buttonFirst, textviewFirst);
                return binding.rootView;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs only after onCreateView returned normally, so binding is set here.
        binding.buttonFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavHostFragment.findNavController(FirstFragment.this)
                        .navigate(R.id.action_FirstFragment_to_SecondFragment);
            }
        });
    }

    // Releases the view binding
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView binding is null, so no callback may touch it while
        // the view is gone.
        binding = null;
    }

}
