package me.hd.wauxv.obf;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class RootViewHelper {

    private RootViewHelper() {
    }

    /** Pads the root by the insets of the system bars. */
    public static void setupRoot(View root) {
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
            // Replaces any padding already set on the root; the insets are returned unconsumed, so
            // child views still receive them.
            view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
            return insets;
        });
    }
}
