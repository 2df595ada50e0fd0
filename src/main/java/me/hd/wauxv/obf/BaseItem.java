package me.hd.wauxv.obf;

/** A row of the config list: a title, and a summary that may be null. */
public abstract class BaseItem {
    /**
     * ConfigAdapter shows this text; a null summary hides the summary view.
     */
    public final String title;
    public final String summary;

    protected BaseItem(String title, String summary) {
        this.title = title;
        this.summary = summary;
    }
}
