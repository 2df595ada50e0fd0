/*
 * Wraps a message record object by copying ten of its named fields into final fields once, in the
 * constructor, using reflection on the object's runtime class. Later reassignments of those fields
 * on the record are not seen here. The type predicates compare the stored type code with MsgType
 * codes. getContent and getSendTalker combine the type, the talker's prefix or suffix and the send
 * flag to derive the display content and the sender id, and read the configured own id from
 * ConfigStore for sent messages. toString serialises the copied and derived values to indented
 * JSON.
 */
package me.hd.wauxv.data.bean;

import me.hd.wauxv.obf.Checks;
import me.hd.wauxv.obf.ConfigKey;
import me.hd.wauxv.obf.ConfigStore;
import me.hd.wauxv.obf.FieldInfo;
import me.hd.wauxv.obf.FieldReflector;
import me.hd.wauxv.obf.MsgType;
import me.hd.wauxv.obf.StringMatchers;
import me.hd.wauxv.obf.TextUtils;
import me.hd.wauxv.obf.XmlUtils;

import org.json.JSONObject;

public final class MsgInfo {
    private final Object origin;
    private final long msgId;
    /**
     * Kept boxed so that a null field on the record stays null here; msgId and createTime instead
     * fall back to 0.
     */
    private final Long msgSvrId;
    private final int type;
    private final Integer isSendInt;
    private final long createTime;
    private final String talker;
    private final String originContent;
    private final String imgPath;
    private final Integer talkerId;
    private final Long msgSeq;

    /**
     * Each lookup matches the exact field name on origin's runtime class with access forced; a
     * cast fails with ClassCastException if the record holds a different boxed type under that
     * name.
     */
    public MsgInfo(Object origin) {
        this.origin = origin;
        FieldReflector msgIdRef = new FieldReflector(origin.getClass(), 0);
        FieldInfo msgIdInfo = msgIdRef.info;
        msgIdInfo.name = "field_msgId";
        msgIdInfo.accessible = true;
        Long msgIdLong = (Long) msgIdRef.accessor().get(origin).getValue();
        // A null msgId becomes 0L, so callers cannot tell a missing id from a zero id.
        this.msgId = msgIdLong != null ? msgIdLong : 0L;
        FieldReflector msgSvrIdRef = new FieldReflector(origin.getClass(), 0);
        FieldInfo msgSvrIdInfo = msgSvrIdRef.info;
        msgSvrIdInfo.name = "field_msgSvrId";
        msgSvrIdInfo.accessible = true;
        this.msgSvrId = (Long) msgSvrIdRef.accessor().get(origin).getValue();
        FieldReflector typeRef = new FieldReflector(origin.getClass(), 0);
        FieldInfo typeInfo = typeRef.info;
        typeInfo.name = "field_type";
        typeInfo.accessible = true;
        this.type = typeRef.accessor().get(origin).getInt();
        FieldReflector isSendRef = new FieldReflector(origin.getClass(), 0);
        FieldInfo isSendInfo = isSendRef.info;
        isSendInfo.name = "field_isSend";
        isSendInfo.accessible = true;
        this.isSendInt = (Integer) isSendRef.accessor().get(origin).getValue();
        FieldReflector createTimeRef = new FieldReflector(origin.getClass(), 0);
        FieldInfo createTimeInfo = createTimeRef.info;
        createTimeInfo.name = "field_createTime";
        createTimeInfo.accessible = true;
        Long createTimeLong = (Long) createTimeRef.accessor().get(origin).getValue();
        this.createTime = createTimeLong != null ? createTimeLong : 0L;
        FieldReflector talkerRef = new FieldReflector(origin.getClass(), 0);
        FieldInfo talkerInfo = talkerRef.info;
        talkerInfo.name = "field_talker";
        talkerInfo.accessible = true;
        this.talker = talkerRef.accessor().get(origin).getString();
        FieldReflector contentRef = new FieldReflector(origin.getClass(), 0);
        FieldInfo contentInfo = contentRef.info;
        contentInfo.name = "field_content";
        contentInfo.accessible = true;
        this.originContent = (String) contentRef.accessor().get(origin).getValue();
        FieldReflector imgPathRef = new FieldReflector(origin.getClass(), 0);
        FieldInfo imgPathInfo = imgPathRef.info;
        imgPathInfo.name = "field_imgPath";
        imgPathInfo.accessible = true;
        this.imgPath = (String) imgPathRef.accessor().get(origin).getValue();
        FieldReflector talkerIdRef = new FieldReflector(origin.getClass(), 0);
        FieldInfo talkerIdInfo = talkerIdRef.info;
        talkerIdInfo.name = "field_talkerId";
        talkerIdInfo.accessible = true;
        this.talkerId = (Integer) talkerIdRef.accessor().get(origin).getValue();
        FieldReflector msgSeqRef = new FieldReflector(origin.getClass(), 0);
        FieldInfo msgSeqInfo = msgSeqRef.info;
        msgSeqInfo.name = "field_msgSeq";
        msgSeqInfo.accessible = true;
        this.msgSeq = (Long) msgSeqRef.accessor().get(origin).getValue();
    }

    public final Object getOrigin() {
        return this.origin;
    }

    public final long getMsgId() {
        return this.msgId;
    }

    public final Long getMsgSvrId() {
        return this.msgSvrId;
    }

    public final int getType() {
        return this.type;
    }

    public final Integer isSendInt() {
        return this.isSendInt;
    }

    /**
     * True only for the exact value 1; null, 0 or any other number gives false, for example
     * isSendInt 2 yields false.
     */
    public final boolean isSend() {
        return this.isSendInt != null && this.isSendInt == 1;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final String getTalker() {
        return this.talker;
    }

    /**
     * These talker checks are independent prefix or suffix tests; a talker that matches none of
     * them, such as an id without the "wxid_" prefix, is reported as none of the four kinds.
     */
    public final boolean isPrivateChat() {
        return StringMatchers.startsWith(this.talker, "wxid_", false);
    }

    public final boolean isGroupChat() {
        return StringMatchers.endsWith(this.talker, "@chatroom");
    }

    public final boolean isOpenIM() {
        return StringMatchers.endsWith(this.talker, "@openim");
    }

    public final boolean isOfficialAccount() {
        return StringMatchers.startsWith(this.talker, "gh_", false);
    }

    /**
     * The system type returns the literal "system" before anything else. Any sent message, group
     * or not, returns the own id stored under ConfigKey.WXID, which must be set. An incoming group
     * message takes the text before the first colon, so "abc:\nhello" gives "abc". An incoming
     * private message returns the talker itself.
     */
    public final String getSendTalker() {
        if (this.isSystem()) {
            return "system";
        }
        boolean groupChat = this.isGroupChat();
        ConfigKey wxidKey = ConfigKey.WXID;
        String sendTalker;
        if (groupChat) {
            if (this.isSend()) {
                String selfWxid = ConfigStore.getString(wxidKey);
                Checks.checkNotNull(selfWxid);
                sendTalker = selfWxid;
            } else {
                String content = this.originContent;
                Checks.checkNotNull(content);
                // Group messages from others are prefixed with the sender id
                sendTalker = TextUtils.substringBefore(content, ":");
            }
        } else if (this.isSend()) {
            String selfWxid = ConfigStore.getString(wxidKey);
            Checks.checkNotNull(selfWxid);
            sendTalker = selfWxid;
        } else {
            sendTalker = this.talker;
        }

        return sendTalker;
    }

    public final String getOriginContent() {
        return this.originContent;
    }

    /**
     * Dispatches on the type code in a fixed order: text, image, emoji, voice or video, share
     * card, then every other type.
     */
    public final String getContent() {
        if (this.isText()) {
            Checks.checkNotNull(this.originContent);
            // Only incoming group text is trimmed, dropping everything up to the first newline, so
            // "abc:\nhi" becomes "hi"; the full content is passed as the fallback when no newline
            // exists.
            return this.isGroupChat() ? (this.isSend() ? this.originContent : TextUtils.substringAfter(this.originContent, "\n", this.originContent)) : this.originContent;
        } else if (this.isImage()) {
            // If both tags are present, the part between the first "<msg>" and the last "</msg>"
            // is XML-unescaped and rewrapped. Otherwise non-empty content is returned unchanged,
            // and null or empty content falls back to imgPath, or "" when that is null too.
            String text = this.originContent;
            return text != null ? (TextUtils.contains(text, "<msg>", false)
                    && TextUtils.contains(text, "</msg>", false) 
                    ? "<msg>" + XmlUtils.unescapeXml(TextUtils.substringBeforeLast(TextUtils.substringAfter(text, "<msg>", text), "</msg>")) + "</msg>"
                    : text.length() > 0 ? text : (this.imgPath != null ? this.imgPath : "")) : (this.imgPath != null ? this.imgPath : "");
        } else if (this.isEmoji()) {
            String text = this.originContent;
            Checks.checkNotNull(text);
            // Same extraction as for images, but the content must be non-null, and it is returned
            // unchanged when either tag is missing.
            return TextUtils.contains(text, "<msg>", false) 
                    && TextUtils.contains(text, "</msg>", false)
                    ? "<msg>" + XmlUtils.unescapeXml(TextUtils.substringBeforeLast(TextUtils.substringAfter(text, "<msg>", text), "</msg>")) + "</msg>"
                    : text;
        } else if (this.isVoice() || this.isVideo()) {
            String text = this.originContent;
            Checks.checkNotNull(text);
            // Returns the field between the first and second colon, for example "a:123:b" gives
            // "123"; with no colon the whole text is used and then cut at its first colon, if any.
            return TextUtils.substringBefore(TextUtils.substringAfter(text, ":", text), ":");
        } else if (this.isShareCard()) {
            String text = this.originContent;
            Checks.checkNotNull(text);
            // Takes the text after the first "<msg" and before the last "/>", unescapes it and
            // rewraps it as a self-closing msg element.
            return "<msg " + XmlUtils.unescapeXml(TextUtils.substringBeforeLast(TextUtils.substringAfter(text, "<msg", text), "/>")) + " />";
        } else {
            Checks.checkNotNull(this.originContent);
            // Card, link and quote types get the same "<msg>" extraction as images; any other type
            // returns its raw content.
            return !this.isShareCard() && !this.isCard() && !this.isLink() && !this.isQuote() ? (this.originContent) : "<msg>" + XmlUtils.unescapeXml(TextUtils.substringBeforeLast(TextUtils.substringAfter(this.originContent, "<msg>", this.originContent), "</msg>")) + "</msg>";
        }
    }

    public final String getImgPath() {
        return this.imgPath;
    }

    public final Integer getTalkerId() {
        return this.talkerId;
    }

    public final Long getMsgSeq() {
        return this.msgSeq;
    }

    public final boolean isText() {
        return this.type == MsgType.TEXT.code;
    }

    public final boolean isSystem() {
        return this.type == MsgType.SYSTEM.code;
    }

    public final boolean isImage() {
        return this.type == MsgType.IMAGE.code;
    }

    /**
     * Generic form of the single-type predicates below, for any MsgType.
     */
    public final boolean isEnumMsg(MsgType msgType) {
        return this.type == msgType.code;
    }

    public final boolean isEmoji() {
        return this.type == MsgType.EMOJI.code;
    }

    public final boolean isPat() {
        return this.type == MsgType.PAT.code;
    }

    public final boolean isFile() {
        return this.type == MsgType.FILE.code;
    }

    public final boolean isVoice() {
        return this.type == MsgType.VOICE.code;
    }

    public final boolean isVideo() {
        return this.type == MsgType.VIDEO.code;
    }

    public final boolean isVoipVoice() {
        // Tests the derived content rather than the type code, so it runs the full getContent
        // dispatch and its non-null checks.
        return Checks.equalsText(this.getContent(), "voip_content_voice");
    }

    public final boolean isVoipVideo() {
        return Checks.equalsText(this.getContent(), "voip_content_video");
    }

    /**
     * Two distinct codes both count as a red packet.
     */
    public final boolean isRedPacket() {
        return this.type == MsgType.RED_PACKET.code || this.type == MsgType.RED_PACKET_2.code;
    }

    public final boolean isTransfer() {
        return this.type == MsgType.TRANSFER.code;
    }

    public final boolean isShareCard() {
        return this.type == MsgType.SHARE_CARD.code;
    }

    public final boolean isCard() {
        return this.type == MsgType.CARD.code;
    }

    public final boolean isLink() {
        return this.type == MsgType.LINK.code;
    }

    public final boolean isQuote() {
        return this.type == MsgType.QUOTE.code;
    }

    public final boolean isVoip() {
        return this.type == MsgType.VOIP.code;
    }

    /**
     * Also calls getSendTalker and getContent, so it needs the same own id and non-null content
     * those methods need; the output is indented by 4 spaces.
     */
    public String toString() {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("msgId", this.msgId);
            jSONObject.put("msgSvrId", this.msgSvrId);
            jSONObject.put("type", this.type);
            jSONObject.put("isSend", this.isSend());
            jSONObject.put("createTime", this.createTime);
            jSONObject.put("talker", this.talker);
            jSONObject.put("sendTalker", this.getSendTalker());
            jSONObject.put("originContent", this.originContent);
            jSONObject.put("content", this.getContent());
            jSONObject.put("imgPath", this.imgPath);
            jSONObject.put("talkerId", this.talkerId);
            jSONObject.put("msgSeq", this.msgSeq);
            return jSONObject.toString(4);
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword here only satisfies the compiler's
            // return-path analysis.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the erased cast lets a checked
        // exception such as JSONException pass without a throws clause.
        throw (T) thrown;
    }
}
