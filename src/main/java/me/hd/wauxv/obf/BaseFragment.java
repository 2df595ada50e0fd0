package me.hd.wauxv.obf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.function.Function;

/** Fragment that inflates its layout binding, shows its root, then calls setupUi. */
public abstract class BaseFragment extends Fragment implements ChildFragmentManagerHolder {
    private final Function<LayoutInflater, FragmentBinding> layout;
    protected FragmentBinding binding;

    protected BaseFragment(Function<LayoutInflater, FragmentBinding> layout) {
        this.layout = layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each new view gets a new binding; the old binding goes away with its old view.
        this.binding = this.layout.apply(inflater);
        return this.binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after the root has been returned, so subclasses override setupUi to wire their
        // views; the default does nothing.
        setupUi(view);
    }

    public void setupUi(View view) {
    }

    /**
     * Returns the fragment itself, so a pager adapter uses its child fragment manager and its
     * lifecycle.
     */
    public final ChildFragmentManagerHolder childFragmentManagerHolder() {
        return this;
    }
}
