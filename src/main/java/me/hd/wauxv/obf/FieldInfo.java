package me.hd.wauxv.obf;

/** What FieldReflector looks for: the field's name, and whether to force access to it. */
public final class FieldInfo {
    /**
     * Set this before calling accessor; a null name makes the lookup throw NullPointerException.
     */
    public String name;
    public boolean accessible;
}
