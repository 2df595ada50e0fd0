package me.hd.wauxv.obf;

import java.util.function.Supplier;

/** A registered feature: its supplier makes the feature's row. */
public final class ConfigEntry {
    /**
     * Whether each call gives a new item depends on the supplier.
     */
    public final Supplier<ConfigItem> supplier;

    public ConfigEntry(Supplier<ConfigItem> supplier) {
        this.supplier = supplier;
    }
}
