package me.hd.wauxv.obf;

public final class TextItem extends BaseItem {

    public TextItem(String title, String text) {
        // text becomes the summary; null hides it.
        super(title, text);
    }
}
