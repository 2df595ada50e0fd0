/*
 * Adds a plugin that uses DexKit to locate one hook target, then builds a hook from that target
 * when loaded and registers two handlers on it before starting it. The plugin also supplies its
 * own title, summary, icon, dimensions and an always-on enabled flag. addRecycler, when the plugin
 * is checked, inserts a horizontal, drag-enabled RecyclerView at the top of the LinearLayout that
 * holds a located container view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import me.hd.wauxv.hook.factory.MagicFactory;

import org.luckypray.dexkit.DexKitBridge;

public final class Types extends Base implements Plugin, Info {
	/**
	 * The shared instance is the one onLoad binds and attaches handlers to, whichever instance is
	 * loading.
	 */
	public static final Types INSTANCE = new Types(MagicFactory.get(4928798228578567562L, Strings.TABLE));
	public static final String LABEL_A = MagicFactory.get(4928800457666594186L, Strings.TABLE);
	public static final String LABEL_B = MagicFactory.get(4928800444781692298L, Strings.TABLE);
	public static final String LABEL_C = MagicFactory.get(4928800556450841994L, Strings.TABLE);

	public static final HookLambda DIMENS = new HookLambda(16);

	public static final boolean ENABLED = true;

	@Override
	public final void onDexKit(final DexKitBridge bridge) {
		Finder.find(HookTargets.TARGET, bridge, new HookLambda(17));
	}

	@Override
	public final void onLoad() {
		// Reads the result recorded for the same target that onDexKit searched for. Both handlers
		// are registered before start, so they are in place when the hook begins running.
		final var hook = Hooks.create(this, Collections.singletonList(Finder.resultOf(HookTargets.TARGET)));
		final var adapter = new HookLambda(18);
		INSTANCE.bind(hook, adapter);
		INSTANCE.attach(hook, new HookLambda(19));
		hook.start();
	}

	@Override
	public final String getTitle() {
		return LABEL_C;
	}

	@Override
	public final String getSummary() {
		return LABEL_B;
	}

	@Override
	public final String getIcon() {
		return LABEL_A;
	}

	@Override
	public final Dims getDims() {
		return DIMENS;
	}

	@Override
	public final boolean isEnabled() {
		return ENABLED;
	}

	public final void addRecycler(final FrameLayout layout) {
		final String[] table = Strings.TABLE;
		// Also returns early when the container is missing or the parent already has a view with
		// the looked-up tag. Throws IllegalStateException when the container's parent is absent or
		// not a LinearLayout.
		if (!isChecked()) return;

		// The container id is either known directly or looked up by one of two resource names
		LinearLayout playbackContainer = layout.findViewById(HostVersion.isSupported() ? ViewIds.INSTANCE.containerId() : ResIds.idOf(Settings.isOn(SettingKeys.KEY) ? MagicFactory.get(4928799650212742538L, table) : MagicFactory.get(4928799633032873354L, table)));
		if (playbackContainer == null) return;
		ViewParent parent = playbackContainer.getParent();
		LinearLayout parentLayout = parent instanceof LinearLayout ? (LinearLayout) parent : null;
		if (parentLayout == null) {
			Class fallbackType = LinearLayout.class;
			Class objectType = JavaTypes.objectType(KotlinTypes.classOf(LinearLayout.class));
			// The message names the mapped object type when one is found, otherwise LinearLayout.
			String s = "This view's parent is not a type of " + (objectType != null ? objectType : fallbackType) + " or is null.";
			throw new IllegalStateException(s);
		}
		// Already added to this layout
		if (parentLayout.findViewWithTag(MagicFactory.get(4928797335225369994L, table)) != null) return;

		Strings.attachContext(parentLayout.getContext());
		final Context context = parentLayout.getContext();

		final var adapter = new ItemAdapter();
		RecyclerView recyclerView = new RecyclerView(context, null);
		recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		recyclerView.setTag(MagicFactory.get(4928797421124715914L, table));
		// Horizontal, not reversed, matching the horizontal fading edge and
		// hidden horizontal scrollbar.
		recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
		// 8 dp on every side, with the pixel value truncated by the int cast, so 10.5 px becomes
		// 10.
		Integer padding = 8;
		recyclerView.setPadding((int) Dimens.dpToPx(padding, context),
				(int) Dimens.dpToPx(padding, context),
				(int) Dimens.dpToPx(padding, context),
				(int) Dimens.dpToPx(padding, context));
		recyclerView.setFadingEdgeLength((int) Dimens.dpToPx(10, context));
		recyclerView.setHorizontalFadingEdgeEnabled(true);
		recyclerView.setHorizontalScrollBarEnabled(false);
		recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		recyclerView.setAdapter(adapter);
		// The callback gets the adapter's own items list, so dragging reorders the same list the
		// adapter shows.
		final var callback = new DragCallback(adapter, recyclerView, adapter.items);
		new DragHelper(callback).attachTo(recyclerView);
		// Index 0 places the list before every existing child, above the container.
		parentLayout.addView(recyclerView, 0);
	}

	public Types(String s) {
		super(s);
	}
}
