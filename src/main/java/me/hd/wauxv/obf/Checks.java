package me.hd.wauxv.obf;

import java.util.Objects;

public final class Checks {

    private Checks() {
    }

    public static void checkNotNull(Object value) {
        // Throws NullPointerException when value is null.
        Objects.requireNonNull(value);
    }

    public static boolean equalsText(Object a, Object b) {
        // True when both are null; otherwise a's equals decides.
        return Objects.equals(a, b);
    }
}
