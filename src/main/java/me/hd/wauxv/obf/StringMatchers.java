package me.hd.wauxv.obf;

import org.apache.commons.lang3.StringUtils;

/** Prefix and suffix checks in which a null string matches nothing. */
public final class StringMatchers {

    private StringMatchers() {
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        // With a null s or a null prefix the result is false, except when both are null, which
        // counts as a match.
        return ignoreCase ? StringUtils.startsWithIgnoreCase(s, prefix) : StringUtils.startsWith(s, prefix);
    }

    public static boolean endsWith(String s, String suffix) {
        // The same null rule applies: true only when both are null.
        return StringUtils.endsWith(s, suffix);
    }
}
