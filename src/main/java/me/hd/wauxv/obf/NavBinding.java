package me.hd.wauxv.obf;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import me.hd.wauxv.R;

/** Binding of ModuleNavFragment's layout. */
public final class NavBinding extends FragmentBinding {
    public final MaterialToolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;

    /**
     * Each view is looked up once by id; a layout without that id leaves the field null.
     */
    private NavBinding(View root) {
        super(root);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.pager = root.findViewById(R.id.pager);
    }

    public static NavBinding inflate(LayoutInflater inflater) {
        // Not attached; BaseFragment returns the root from onCreateView.
        return new NavBinding(inflater.inflate(R.layout.fragment_nav, null, false));
    }
}
