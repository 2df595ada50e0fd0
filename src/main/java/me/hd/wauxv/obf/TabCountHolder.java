package me.hd.wauxv.obf;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import me.hd.wauxv.R;

/** Names the navigation tabs, one name for each of the tabCount pages. */
public final class TabCountHolder implements TabLayoutMediator.TabConfigurationStrategy {
    private static final int[] NAMES = {R.string.tab_module, R.string.tab_plugin, R.string.tab_settings, R.string.tab_log};

    /**
     * tabCount is not stored; NAMES alone fixes how many tabs can be named.
     */
    public TabCountHolder(int tabCount) {
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // position indexes NAMES, so a fifth page would throw ArrayIndexOutOfBoundsException.
        tab.setText(NAMES[position]);
    }
}
