package me.hd.wauxv.obf;

import java.util.Collection;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static int countOf(Collection<?> collection) {
        // Throws NullPointerException on a null collection.
        return collection.size();
    }
}
