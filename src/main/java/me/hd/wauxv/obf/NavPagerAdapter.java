package me.hd.wauxv.obf;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/** Pager adapter over a fixed list of pages. */
public final class NavPagerAdapter extends FragmentStateAdapter {
    private final List<? extends Fragment> fragments;

    public NavPagerAdapter(ChildFragmentManagerHolder holder, List<? extends Fragment> fragments) {
        // Pages are added to the holder's child fragment manager and follow the holder's
        // lifecycle.
        super(holder.getChildFragmentManager(), holder.getLifecycle());
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the list's instance at that position; the list size fixes the page count.
        return this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
