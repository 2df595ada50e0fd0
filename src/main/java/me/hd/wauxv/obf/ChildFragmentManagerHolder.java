package me.hd.wauxv.obf;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

/** What a pager adapter needs from the fragment that hosts it. */
public interface ChildFragmentManagerHolder {
    /**
     * Every androidx Fragment already has both methods, so BaseFragment implements this without
     * added code.
     */
    FragmentManager getChildFragmentManager();

    Lifecycle getLifecycle();
}
