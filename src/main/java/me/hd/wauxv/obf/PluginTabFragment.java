package me.hd.wauxv.obf;

import me.hd.wauxv.R;

public final class PluginTabFragment extends BaseFragment {

    public PluginTabFragment() {
        // The page shows only its tab's name, taken from the resource.
        super(FragmentLayouts.page(R.string.tab_plugin));
    }
}
