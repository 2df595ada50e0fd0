package me.hd.wauxv.obf;

import me.hd.wauxv.R;

public final class SettingsTabFragment extends BaseFragment {

    public SettingsTabFragment() {
        // The page shows only its tab's name, taken from the resource.
        super(FragmentLayouts.page(R.string.tab_settings));
    }
}
