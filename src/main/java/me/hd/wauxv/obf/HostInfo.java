package me.hd.wauxv.obf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import java.util.function.Supplier;

/** The app that the process runs: the host when the module is loaded into it. */
public final class HostInfo {
    /**
     * Delegate.getValue ignores the reference it is given; these only name the properties.
     */
    public static final PropertyRef[] properties = {
            new PropertyRef("application"), new PropertyRef("packageName"), new PropertyRef("packageInfo"),
            new PropertyRef("hostName"), new PropertyRef("hostVersionCode"), new PropertyRef("hostVersion")};
    /**
     * The label is read on the first getValue and then kept for the life of the process.
     */
    public static final Delegate<String> hostNameDelegate = new Delegate<>(
            () -> getApplication().getApplicationInfo().loadLabel(getApplication().getPackageManager()).toString());
    public static final Delegate<String> hostVersionDelegate = new Delegate<>(() -> getPackageInfo().versionName);

    private HostInfo() {
    }

    public static long getHostVersionCode() {
        // Not cached; package info is read on every call. The long form holds version codes above
        // Integer.MAX_VALUE.
        return PackageInfoCompat.getLongVersionCode(getPackageInfo());
    }

    public static Application getApplication() {
        try {
            // Goes through ActivityThread by reflection, so no context has to be passed in inside
            // the host process; any reflective failure becomes IllegalStateException.
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static PackageInfo getPackageInfo() {
        Application application = getApplication();
        try {
            // Flags 0 ask only for the basic package info.
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A value computed on its first read. */
    public static final class Delegate<T> {
        private Supplier<T> initializer;
        private T value;

        Delegate(Supplier<T> initializer) {
            this.initializer = initializer;
        }

        /**
         * Synchronized, so concurrent first reads run the initializer once; if it throws, the
         * initializer is kept and the next read tries again.
         */
        public synchronized T getValue(PropertyRef property) {
            // A null initializer means the value is already computed, even when that value is
            // null.
            if (this.initializer != null) {
                this.value = this.initializer.get();
                this.initializer = null;
            }
            return this.value;
        }
    }
}
