package me.hd.wauxv.obf;

import org.apache.commons.text.StringEscapeUtils;

public final class XmlUtils {

    private XmlUtils() {
    }

    public static String unescapeXml(String xml) {
        // For example, "&lt;a&gt;" becomes "<a>"; null stays null.
        return StringEscapeUtils.unescapeXml(xml);
    }
}
