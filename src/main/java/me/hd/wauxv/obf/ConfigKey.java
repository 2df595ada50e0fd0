package me.hd.wauxv.obf;

/** Keys of the module's stored settings; each is stored under its name. */
public enum ConfigKey {
    /** The id of the account logged in to the host, stored by the host side at run time. */
    WXID
}
