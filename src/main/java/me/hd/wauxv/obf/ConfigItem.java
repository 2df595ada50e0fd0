package me.hd.wauxv.obf;

/** A feature row, supplied by a ConfigEntry of the ItemRegistry. */
public class ConfigItem extends BaseItem {

    /**
     * A null summary hides the row's summary line.
     */
    public ConfigItem(String title, String summary) {
        super(title, summary);
    }
}
