package me.hd.wauxv.obf;

import android.content.Context;
import android.content.SharedPreferences;

/** Holds the module's stored settings: the preferences file wauxv_config of the running app. */
public final class ConfigHolder {
    public static final ConfigHolder INSTANCE = new ConfigHolder();

    private ConfigHolder() {
    }

    public SharedPreferences getPreferences() {
        // The application is resolved on every call, so this works only once the process has an
        // application.
        return HostInfo.getApplication().getSharedPreferences("wauxv_config", Context.MODE_PRIVATE);
    }
}
