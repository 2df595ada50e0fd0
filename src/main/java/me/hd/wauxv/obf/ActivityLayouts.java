package me.hd.wauxv.obf;

import android.view.LayoutInflater;

import java.util.function.Function;

/** Layout handles of the activities: each makes that screen's binding from a LayoutInflater. */
public final class ActivityLayouts {
    /**
     * Makes PluginActivity's binding; BaseActivity applies it once in each onCreate.
     */
    public static final Function<LayoutInflater, FragmentBinding> PLUGIN = PluginInfo::inflate;

    private ActivityLayouts() {
    }
}
