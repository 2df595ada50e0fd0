/*
 * Groups three single-method callback interfaces that receive a downloaded File, an HTTP status
 * code with its response text, or a server id.
 */
package me.hd.wauxv.plugin.api.callback;

import java.io.File;

public final class PluginCallBack {

    /**
     * Sole instance, since the private constructor blocks creation elsewhere.
     */
    public static final PluginCallBack INSTANCE = new PluginCallBack();
    private PluginCallBack() {
    }
    public interface DownloadCallback {
        void onSuccess(File file);
    }

    public interface HttpCallback {
        void onSuccess(int code, String response);
    }
    public interface SendTextCallback {
        void onSvrId(Long svrId);
    }
}
