package me.hd.wauxv.obf;

import android.view.View;

/**
 * Common type of the screens' layout bindings: the inflated root, with the views that each
 * binding looks up as fields of its own.
 */
public class FragmentBinding {
    public final View root;

    public FragmentBinding(View root) {
        // root is the view that the activity or fragment shows.
        this.root = root;
    }
}
