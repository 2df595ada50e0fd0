package me.hd.wauxv.obf;

public final class ConfigStore {

    private ConfigStore() {
    }

    /** The stored text of the key, or null when none is stored. */
    public static String getString(ConfigKey key) {
        // Values are stored under the enum constant's name, so renaming a constant loses its
        // stored value.
        return ConfigHolder.INSTANCE.getPreferences().getString(key.name(), null);
    }
}
