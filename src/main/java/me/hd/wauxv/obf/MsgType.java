package me.hd.wauxv.obf;

/** The host's message types, by the number the host stores. */
public enum MsgType {
    TEXT(1),
    IMAGE(3),
    VOICE(34),
    SHARE_CARD(42),
    VIDEO(43),
    EMOJI(47),
    CARD(49),
    VOIP(50),
    SYSTEM(10000),
    LINK(16777265),
    TRANSFER(419430449),
    RED_PACKET(436207665),
    RED_PACKET_2(469762097),
    QUOTE(822083633),
    PAT(922746929),
    FILE(1090519089);

    /**
     * The number the host stores, not the ordinal, so changing the order of constants does not
     * change a code.
     */
    public final int code;

    MsgType(int code) {
        this.code = code;
    }
}
