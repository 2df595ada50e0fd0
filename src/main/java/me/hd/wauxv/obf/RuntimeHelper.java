package me.hd.wauxv.obf;

public final class RuntimeHelper {

    private RuntimeHelper() {
    }

    /** Fails when the binding was never set, as a lateinit read does. */
    public static void checkBinding(Object binding) {
        // Fails at once with a clear message instead of a later NullPointerException.
        if (binding == null) {
            throw new IllegalStateException("binding has not been initialized");
        }
    }

    /**
     * Stands for the strings that the code hides: it decodes nothing and gives back a marker made
     * from the key.
     */
    public static String decodeString(long key) {
        // For example, key 42 gives the text "42".
        return String.valueOf(key);
    }
}
