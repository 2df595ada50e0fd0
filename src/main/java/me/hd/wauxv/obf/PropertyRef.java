package me.hd.wauxv.obf;

/** Names a delegated property of HostInfo. */
public final class PropertyRef {
    public final String name;

    public PropertyRef(String name) {
        // Delegate.getValue takes one of these but never reads it.
        this.name = name;
    }
}
