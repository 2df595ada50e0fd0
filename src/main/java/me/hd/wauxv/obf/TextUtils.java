package me.hd.wauxv.obf;

import org.apache.commons.lang3.StringUtils;

/** Substring helpers: where the delimiter is missing, the whole string or the given value. */
public final class TextUtils {

    private TextUtils() {
    }

    public static String substringBefore(String s, String delimiter) {
        // For example, ("a:b:c", ":") gives "a"; with no ":" the whole string comes back.
        return StringUtils.substringBefore(s, delimiter);
    }

    public static String substringAfter(String s, String delimiter, String missing) {
        // Unlike the StringUtils helpers, this throws NullPointerException on a null s or
        // delimiter. For example, ("a:b:c", ":", m) gives "b:c".
        return s.contains(delimiter) ? StringUtils.substringAfter(s, delimiter) : missing;
    }

    public static String substringBeforeLast(String s, String delimiter) {
        // For example, ("a:b:c", ":") gives "a:b".
        return StringUtils.substringBeforeLast(s, delimiter);
    }

    public static boolean contains(String s, String part, boolean ignoreCase) {
        // A null s or part gives false.
        return ignoreCase ? StringUtils.containsIgnoreCase(s, part) : StringUtils.contains(s, part);
    }
}
