package me.hd.wauxv.ui.activity.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.hd.wauxv.R;
import me.hd.wauxv.obf.ConfigEntry;
import me.hd.wauxv.obf.ConfigItem;
import me.hd.wauxv.obf.ItemRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ConfigActivityTest {

    /**
     * The registry is a shared singleton, so entries added by one test would show in the next.
     */
    @After
    public void clearRegistry() {
        ItemRegistry.instance.getItems().clear();
    }

    @Test
    public void showsRowsInOrderAndRunsClicks() {
        ConfigActivity activity = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        String label = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        List<String> rows = rows(list);
        assertEquals(Arrays.asList("功能", "关于"), rows.subList(0, 2));
        assertTrue(rows.get(2).endsWith("版本|1.0.7(226)"));
        assertEquals(Arrays.asList("构建时间", label + "版本|1.0.7(226)", "Telegram群组|@example_group", "测试", "微主题",
                "微密友"), rows.subList(3, 9));
        // Ten rows when nothing is registered; only the first nine are checked by text.
        assertEquals(10, list.getAdapter().getItemCount());

        row(list, 5).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://t.me/example_group", started.getDataString());
        row(list, 7).performClick();
        assertEquals("该功能仍在开发中", ShadowToast.getTextOfLatestToast());
        row(list, 3).performClick();
        // getNextStartedActivity removes what it returns, so null means the build-time row started
        // nothing new.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void showsRegisteredEntriesUnderFeaturesOnly() {
        // Only the ConfigEntry adds a row, which lands under 功能. The plain string is skipped, so
        // ten rows become eleven.
        ItemRegistry.instance.getItems().add("not an entry");
        ItemRegistry.instance.getItems().add(new ConfigEntry(() -> new ConfigItem("自动回复", "已开启")));
        ConfigActivity activity = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        List<String> rows = rows(activity.findViewById(R.id.recyclerView));
        assertEquals(Arrays.asList("功能", "自动回复|已开启", "关于"), rows.subList(0, 3));
        assertEquals(11, rows.size());
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Each row as its title, and "|summary" where a summary shows (the build time's is left out). */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            String title = ((TextView) row(list, i).findViewById(R.id.title)).getText().toString();
            TextView summary = row(list, i).findViewById(R.id.summary);
            boolean shown = summary != null && summary.getVisibility() == View.VISIBLE && !title.equals("构建时间");
            rows.add(shown ? title + "|" + summary.getText() : title);
        }
        return rows;
    }
}
