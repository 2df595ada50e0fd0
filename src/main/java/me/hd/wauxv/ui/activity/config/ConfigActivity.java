/*
 * Builds the settings screen: onCreate sets up a vertical RecyclerView and fills it with one flat
 * list of rows grouped under headers, then passes that list to ConfigAdapter. The order items are
 * added is the order they are shown. Feature rows come from ConfigEntry objects in ItemRegistry,
 * each of which supplies its own row. An about section shows the module version, build time, host
 * name and version, and a group link, followed by a test section and a closing text header.
 */
package me.hd.wauxv.ui.activity.config;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import me.hd.wauxv.obf.ActivityConfigBinding;
import me.hd.wauxv.obf.BaseActivity;
import me.hd.wauxv.obf.BaseItem;
import me.hd.wauxv.obf.ClickableItem;
import me.hd.wauxv.obf.CollectionUtils;
import me.hd.wauxv.obf.ConfigAdapter;
import me.hd.wauxv.obf.ConfigEntry;
import me.hd.wauxv.obf.ConfigLayout;
import me.hd.wauxv.obf.FailureResult;
import me.hd.wauxv.obf.GroupClickAction;
import me.hd.wauxv.obf.HeaderItem;
import me.hd.wauxv.obf.HostInfo;
import me.hd.wauxv.obf.ItemRegistry;
import me.hd.wauxv.obf.PropertyRef;
import me.hd.wauxv.obf.RootViewHelper;
import me.hd.wauxv.obf.TestClickAction;
import me.hd.wauxv.obf.TextItem;

/**
 * 配置界面的 Activity 类，负责管理和展示应用的配置选项。
 *
 * 此 Activity 继承自 BaseActivity，用于提供一个用户界面，允许用户查看和管理应用的设置。
 * 它包含为配置项设计的视图绑定和适配器，以便在 RecyclerView 中显示这些配置项。
 */
public final class ConfigActivity extends BaseActivity {

    public ConfigActivity() {
        // The base class receives the layout id, and the inherited binding field is then read in
        // onCreate.
        super(ConfigLayout.LAYOUT_ID);
    }

    /**
     * 在 ConfigActivity 创建时调用此方法。
     *
     * 此方法设置界面布局，包括初始化视图组件和设置列表的适配器。
     *
     * @param savedInstanceState 保存的实例状态，可能为 null
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This uses the inherited binding field; the cast local copy is only declared below.
        RootViewHelper.setupRoot(binding.root);

        // 获取配置界面的布局绑定类
        ActivityConfigBinding binding = (ActivityConfigBinding) this.binding;

        // 设置工具栏标题
        binding.toolbar.setTitle("WAuxiliary");

        // 获取 RecyclerView 并设置布局管理器
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));

        // 定义配置项列表
        ArrayList<BaseItem> items = new ArrayList<>();
        items.add(new HeaderItem("功能"));  // 添加标题项
        // 获取多功能项并添加到列表中
        List<Object> registryItems = ItemRegistry.instance.getItems();
        ArrayList entries = new ArrayList();
        // Registry objects that are not ConfigEntry are skipped, so feature rows appear in
        // registry order.
        for (Object item : registryItems) {
            if (item instanceof ConfigEntry) {
                entries.add(item);
            }
        }
        int size = CollectionUtils.countOf(entries);
        ArrayList itemList = new ArrayList(size);
        Iterator<ConfigEntry> iterator = ((ArrayList<ConfigEntry>) entries).iterator();
        while (iterator.hasNext()) {
            // Each entry's supplier is called once here, creating a new row object every time the
            // screen is built.
            itemList.add(iterator.next().supplier.get());
        }
        items.addAll(itemList);
        items.add(new HeaderItem("关于"));
        TextItem versionItem = new TextItem("WAuxiliary版本", "1.0.7(226)");
        Object buildTimeMillisObj;
        try {
            buildTimeMillisObj = 1740553629304L;
        } catch (Throwable th) {
            buildTimeMillisObj = new FailureResult(th);
        }
        // If the value is a FailureResult it becomes null, and the next line turns that into 0.
        Long buildTimeMillis = (Long) (buildTimeMillisObj instanceof FailureResult ? null : buildTimeMillisObj);
        long buildTime = buildTimeMillis != null ? buildTimeMillis.longValue() : 0L;
        // The time is formatted in the device's default zone, so the same millis can show
        // different clock times on different devices. A fallback of 0 formats as the epoch start
        // in that zone.
        String buildTimeString = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                .withZone(ZoneId.systemDefault())
                .format(Instant.ofEpochMilli(buildTime));
        TextItem buildTimeItem = new TextItem("构建时间", buildTimeString);
        PropertyRef[] hostProperties = HostInfo.properties;
        // The host name read through the delegate gets the suffix appended to form the row title.
        String hostVersionTitle = HostInfo.hostNameDelegate.getValue(hostProperties[3]).concat("版本");
        // The text is the version name followed by the version code in parentheses, as in
        // name(code).
        String hostVersionText = HostInfo.hostVersionDelegate.getValue(hostProperties[5]) + "("
                + HostInfo.getHostVersionCode() + ")";
        TextItem hostVersionItem = new TextItem(hostVersionTitle, hostVersionText);
        // The activity is passed in so the click action can use it when the row is tapped.
        GroupClickAction telegramGroupAction = new GroupClickAction(2, this);
        ClickableItem telegramGroupItem = new ClickableItem("Telegram群组", "@example_group", telegramGroupAction, 4);
        items.addAll(Arrays.asList(
                versionItem, // 版本信息项
                buildTimeItem,
                hostVersionItem,
                telegramGroupItem
        ));
        items.add(new HeaderItem("测试"));
        // Test rows have a null summary and differ only in the index given to TestClickAction.
        ClickableItem themeItem = new ClickableItem("微主题", null, new TestClickAction(0), 6);
        ClickableItem closeFriendItem = new ClickableItem("微密友", null, new TestClickAction(1), 6);
        items.addAll(Arrays.asList(
                themeItem, // 微主题项
                closeFriendItem  // 微密友项
        ));
        items.add(new HeaderItem(
                "牙膏要一点一点挤\n显卡要一刀一刀切\nPPT 要一张一张放\n代码要一行一行写\n预计亿年内开发完成"));
        // The adapter receives the full list once; rows are not rebuilt after this.
        recyclerView.setAdapter(new ConfigAdapter(items));
    }

    // 静态常量
    public static final int DEFAULT_INDEX = 0;
}
