package me.hd.wauxv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import me.hd.wauxv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginActivityTest {

    @Test
    public void tabsAndPagerTurnEachOther() {
        PluginActivity activity = Robolectric.buildActivity(PluginActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager2 pager = activity.findViewById(R.id.pager);
        assertEquals(4, tabs.getTabCount());
        assertEquals("日志", tabs.getTabAt(3).getText().toString());

        tabs.getTabAt(2).select();
        // Run the queued main-thread work so the tab's selection reaches the pager before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        Fragment nav = activity.getSupportFragmentManager().findFragmentById(R.id.info);
        // The pages are looked up in the child manager of the fragment at R.id.info; "f2" is the
        // tag for the third page.
        Fragment page = nav.getChildFragmentManager().findFragmentByTag("f2");
        assertEquals("设置", ((TextView) page.getView()).getText().toString());

        // Without smooth scrolling, the page changes at once, which checks the sync from pager to
        // tabs.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tabs.getSelectedTabPosition());
    }
}
