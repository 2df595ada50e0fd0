package me.hd.wauxv.obf;

import android.view.View;

/** A row that runs its action on click; flags is kept as the callers give it, no row reads it. */
public final class ClickableItem extends BaseItem {
    public final View.OnClickListener action;

    public ClickableItem(String title, String summary, View.OnClickListener action, int flags) {
        super(title, summary);
        // A null action leaves the row unclickable in ConfigAdapter.
        this.action = action;
    }
}
