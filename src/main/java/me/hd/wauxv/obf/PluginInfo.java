package me.hd.wauxv.obf;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import me.hd.wauxv.R;

/** Binding of PluginActivity's layout: info is the container of the screen's content. */
public final class PluginInfo extends FragmentBinding {
    public final FrameLayout info;

    private PluginInfo(FrameLayout root) {
        // The layout's root is itself the container, so info and root are the same view.
        super(root);
        this.info = root;
    }

    public static PluginInfo inflate(LayoutInflater inflater) {
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        return new PluginInfo((FrameLayout) inflater.inflate(R.layout.activity_plugin, null, false));
    }
}
