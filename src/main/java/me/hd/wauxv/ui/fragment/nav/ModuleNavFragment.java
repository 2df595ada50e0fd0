/*
 * Builds the module's main navigation screen. It sets the toolbar title and subtitle, then fills a
 * swipeable ViewPager2 with four tab fragments through NavPagerAdapter and the child fragment
 * manager holder. Finally it links a TabLayout to that pager with a TabLayoutMediator. setupUi
 * works only through the binding that BaseFragment prepares.
 */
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
		// The title and subtitle come from encoded constants that are resolved at runtime.
		navBinding.toolbar.setTitle(RuntimeHelper.decodeString(-64950615549516L));
		navBinding.toolbar.setSubtitle(RuntimeHelper.decodeString(-64997860189772L));
		ViewPager2 pager = navBinding.pager;
		pager.setUserInputEnabled(true);
		ChildFragmentManagerHolder childFragmentHolder = childFragmentManagerHolder();
		// List order sets page order: page 0 is the module tab and page 3 is the log tab.
		List fragments = ListUtils.listOf(new BaseFragment[]{new ModuleTabFragment(), new PluginTabFragment(), new SettingsTabFragment(), new LogTabFragment()});
		pager.setAdapter(new NavPagerAdapter(childFragmentHolder, fragments));
		// The count 4 matches the four fragments above. This object is passed to the mediator as
		// its per-tab configuration strategy.
		TabCountHolder tabCountHolder = new TabCountHolder(4);
		TabLayout tabLayout = navBinding.tabLayout;
		TabLayoutMediator mediator = new TabLayoutMediator(
				tabLayout,
				pager,
				tabCountHolder);
		// Attach the mediator: link tabs and pager in both directions
		mediator.attach();
	}
}
