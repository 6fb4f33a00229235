// Replacement for the discrete scroll view library (not served here): holds only the item-change listener type.
package com.yarolegovich.discretescrollview;

import androidx.recyclerview.widget.RecyclerView;

public class DiscreteScrollView {

    public interface OnItemChangedListener<T extends RecyclerView.ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }
}
