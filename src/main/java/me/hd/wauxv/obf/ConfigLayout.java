package me.hd.wauxv.obf;

import android.view.LayoutInflater;

import java.util.function.Function;

/** Layout handle of ConfigActivity. */
public final class ConfigLayout {
    /**
     * Makes ConfigActivity's binding with its toolbar and its list of rows.
     */
    public static final Function<LayoutInflater, FragmentBinding> LAYOUT_ID = ActivityConfigBinding::inflate;

    private ConfigLayout() {
    }
}
