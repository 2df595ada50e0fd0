package me.hd.wauxv.obf;

/** Section header: shown as its title alone. */
public final class HeaderItem extends BaseItem {

    public HeaderItem(String title) {
        // The summary is always null; ConfigAdapter gives headers their own layout.
        super(title, null);
    }
}
