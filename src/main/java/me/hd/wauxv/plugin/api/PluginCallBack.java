package me.hd.wauxv.plugin.api;

/**
 * Holder for callback interfaces, with one shared instance.
 */
public final class PluginCallBack {

    /** Singleton instance. */
    public static final PluginCallBack INSTANCE = new PluginCallBack();

    /** Private constructor to enforce singleton pattern. */
    private PluginCallBack() {
    }

    /**
     * Callback contract for an HTTP request: a completed response goes to onSuccess with its
     * status code, and a thrown exception goes to onError instead.
     */
    public interface HttpCallback {
        /**
         * Called on successful HTTP response.
         *
         * @param code Response code (HTTP status code).
         * @param body Response body as string.
         */
        void onSuccess(int code, String body);

        /**
         * Called when an exception occurs during request.
         *
         * @param e The exception that occurred.
         */
        void onError(Exception e);
    }
}
