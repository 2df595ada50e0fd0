package host;

/**
 * Stand-in for the host's message record, which is outside code: only the fields that MsgInfo
 * reads by name, with the types the host stores. Used by the example and the tests.
 */
public class MessageRecord {
    public long field_msgId;
    public long field_msgSvrId;
    public int field_type;
    public int field_isSend;
    public long field_createTime;
    public String field_talker;
    public String field_content;
    public String field_imgPath;
    public int field_talkerId;
    public long field_msgSeq;
}
