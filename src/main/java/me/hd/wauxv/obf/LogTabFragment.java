package me.hd.wauxv.obf;

import me.hd.wauxv.R;

public final class LogTabFragment extends BaseFragment {

    public LogTabFragment() {
        // The page shows only its tab's name, taken from the resource.
        super(FragmentLayouts.page(R.string.tab_log));
    }
}
