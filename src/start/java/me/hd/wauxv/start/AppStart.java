package me.hd.wauxv.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import java.io.FileOutputStream;
import java.io.IOException;

import me.hd.wauxv.R;
import me.hd.wauxv.ui.activity.config.ConfigActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start. Robolectric is the host here: like the host, it builds the activity that an
 * intent names, and that is all it does. This starts the launcher activity that the manifest
 * names, prints what the main screen shows, writes target/main-screen.png, selects each tab in
 * turn; then opens the config screen, prints its rows, writes target/config-screen.png and clicks
 * the Telegram row and the first test row. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {

    /**
     * The qualifiers fix a 411 by 891 dp screen, so both screenshots always have the same size.
     */
    @Test
    public void start() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher activity comes from the manifest, so the run follows the manifest instead
        // of naming a class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup runs create, start, resume and the first layout, so the views read below exist.
        Activity main = host(launch);
        MaterialToolbar toolbar = main.findViewById(R.id.toolbar);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        ViewPager2 pager = main.findViewById(R.id.pager);
        System.out.println("== main screen: " + main.getClass().getName());
        System.out.println("toolbar title: " + toolbar.getTitle() + ", subtitle: " + toolbar.getSubtitle());
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // getTabAt is non-null for every index below getTabCount.
            names.append(i == 0 ? "" : ", ").append(tabs.getTabAt(i).getText());
        }
        System.out.println("tabs: " + names);
        System.out.println("selected tab: " + tabs.getTabAt(tabs.getSelectedTabPosition()).getText()
                + ", page shown: " + page(main, pager));
        screenshot(main, "target/main-screen.png");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            // Selecting a tab moves the pager through posted work; idling the main looper lets the
            // new page attach before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("select tab " + tabs.getTabAt(i).getText() + " -> page shown: " + page(main, pager));
        }

        Activity config = host(new Intent(context, ConfigActivity.class));
        RecyclerView list = config.findViewById(R.id.recyclerView);
        System.out.println("== config screen: " + ((MaterialToolbar) config.findViewById(R.id.toolbar)).getTitle());
        // These stay -1 until a row with that title is found; if none is found, the click below
        // fails.
        int telegramRow = -1;
        int testRow = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Only rows that the list has laid out have a holder; a row off screen would give null
            // here.
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            String title = ((TextView) row.findViewById(R.id.title)).getText().toString();
            TextView summary = row.findViewById(R.id.summary);
            boolean shown = summary != null && summary.getVisibility() == View.VISIBLE;
            System.out.println((summary == null ? "[header] " : "  ") + title + (shown ? " | " + summary.getText() : ""));
            telegramRow = title.equals("Telegram群组") ? i : telegramRow;
            // Keeps the first match, while telegramRow keeps the last.
            testRow = testRow < 0 && title.equals("微主题") ? i : testRow;
        }
        screenshot(config, "target/config-screen.png");
        list.findViewHolderForAdapterPosition(telegramRow).itemView.performClick();
        // Robolectric records the intent instead of starting anything, so its action and data can
        // be read.
        Intent started = shadowOf(config).getNextStartedActivity();
        System.out.println("click Telegram群组 -> started " + started.getAction() + " " + started.getData());
        list.findViewHolderForAdapterPosition(testRow).itemView.performClick();
        // Robolectric keeps the toasts that were shown, so the text can be read without a window.
        System.out.println("click 微主题 -> toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** What the host does: builds the activity that the intent names and shows it. */
    private static Activity host(Intent intent) {
        try {
            // The class is loaded by name, as the host does; the intent must name an explicit
            // component.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String page(Activity activity, ViewPager2 pager) {
        // The nav fragment sits in the plugin layout's container, whose id is info.
        Fragment nav = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.info);
        // FragmentStateAdapter tags each page "f" plus its item id, and here the item id equals
        // the position.
        Fragment page = nav.getChildFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
        // Each page's view is the TextView from FragmentLayouts.page.
        return page.getClass().getSimpleName() + " (" + ((TextView) page.getView()).getText() + ")";
    }

    private static void screenshot(Activity activity, String path) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // Uses the size of the laid-out decor view; native graphics mode is what draws real
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + path);
    }
}
