/*
 * Subclasses RecyclerView, adding only the two-argument constructor that Android layout inflation
 * calls.
 */
package me.hd.wauxv.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class WaRecyclerView extends RecyclerView {

    public WaRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
