package me.hd.wauxv.ui.fragment.nav;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import me.hd.wauxv.obf.BaseFragment;
import me.hd.wauxv.obf.ChildFragmentManagerHolder;
import me.hd.wauxv.obf.FragmentBinding;
import me.hd.wauxv.obf.FragmentLayouts;
import me.hd.wauxv.obf.ListUtils;
import me.hd.wauxv.obf.LogTabFragment;
import me.hd.wauxv.obf.ModuleTabFragment;
import me.hd.wauxv.obf.NavBinding;
import me.hd.wauxv.obf.NavPagerAdapter;
import me.hd.wauxv.obf.PluginTabFragment;
import me.hd.wauxv.obf.RuntimeHelper;
import me.hd.wauxv.obf.SettingsTabFragment;
import me.hd.wauxv.obf.TabCountHolder;

public final class ModuleNavFragment extends BaseFragment {

	public ModuleNavFragment() {
		super(FragmentLayouts.MODULE_NAV);
	}

	@Override
	public final void setupUi(View view) {
		FragmentBinding binding = this.binding;
		RuntimeHelper.checkBinding(binding);
		NavBinding navBinding = (NavBinding) binding;
		navBinding.toolbar.setTitle(RuntimeHelper.decodeString(-64950615549516L));
		navBinding.toolbar.setSubtitle(RuntimeHelper.decodeString(-64997860189772L));
		final FragmentBinding binding1 = this.binding;
		RuntimeHelper.checkBinding(binding1);
		ViewPager2 pager = ((NavBinding) binding1).pager;
		pager.setUserInputEnabled(true);
		ChildFragmentManagerHolder childFragmentHolder = childFragmentManagerHolder();
		List fragments = ListUtils.listOf(new BaseFragment[]{new ModuleTabFragment(), new PluginTabFragment(), new SettingsTabFragment(), new LogTabFragment()});
		pager.setAdapter(new NavPagerAdapter(childFragmentHolder, fragments));
		FragmentBinding binding2 = this.binding;
		RuntimeHelper.checkBinding(binding2);
		NavBinding navBinding2 = (NavBinding) binding2;
		FragmentBinding binding3 = this.binding;
		RuntimeHelper.checkBinding(binding3);
		NavBinding navBinding3 = (NavBinding) binding3;
		// The count of 4 matches the four fragments in the list above; adding or removing a page
		// needs both changed.
		TabCountHolder tabCountHolder = new TabCountHolder(4);
		TabLayout tabLayout = navBinding2.tabLayout;
		ViewPager2 tabPager = navBinding3.pager;
		TabLayoutMediator mediator = new TabLayoutMediator(
				tabLayout,
				tabPager,
				tabCountHolder);
		// Attach the mediator: link tabs and pager in both directions
		mediator.attach();
	}
}
