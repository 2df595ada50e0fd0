package me.hd.wauxv.obf;

import java.util.Arrays;
import java.util.List;

public final class ListUtils {

    private ListUtils() {
    }

    public static <T> List<T> listOf(T[] elements) {
        // The list is a fixed-size view of the array: set writes through to it, and add or remove
        // throw.
        return Arrays.asList(elements);
    }
}
