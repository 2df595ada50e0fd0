/*
 * Shows the screen built from the PLUGIN layout; after the base class creates the binding, it
 * checks it and passes its info value to ContentLauncher.launch.
 */
package me.hd.wauxv.ui.activity;

import android.os.Bundle;

import me.hd.wauxv.obf.ActivityLayouts;
import me.hd.wauxv.obf.BaseActivity;
import me.hd.wauxv.obf.ContentLauncher;
import me.hd.wauxv.obf.FragmentBinding;
import me.hd.wauxv.obf.PluginInfo;
import me.hd.wauxv.obf.RuntimeHelper;

public final class PluginActivity extends BaseActivity {

	public PluginActivity() {
		super(ActivityLayouts.PLUGIN);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FragmentBinding binding = this.binding;
		// This has to run after super.onCreate, which sets this.binding, and before the cast to
		// PluginInfo.
		RuntimeHelper.checkBinding(binding);
		ContentLauncher.launch(((PluginInfo) binding).info);
	}
}
