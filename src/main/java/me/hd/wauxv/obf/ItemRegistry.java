package me.hd.wauxv.obf;

import java.util.ArrayList;
import java.util.List;

/** The module's registered items; the config screen shows those that are ConfigEntry. */
public final class ItemRegistry {
    public static final ItemRegistry instance = new ItemRegistry();

    /**
     * Mutable and unsynchronized; getItems returns this live list, so what callers add shows up on
     * the config screen.
     */
    private final List<Object> items = new ArrayList<>();

    private ItemRegistry() {
    }

    public List<Object> getItems() {
        return this.items;
    }
}
