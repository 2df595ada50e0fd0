package me.hd.wauxv.start;

import android.content.Context;

import host.MessageRecord;

import me.hd.wauxv.data.bean.MsgInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * How a plugin script wraps host message records in MsgInfo. The account id is stored first, as
 * the host side does at run time. Run: mvn -B test -Dtest=MsgInfoExample
 */
@RunWith(RobolectricTestRunner.class)
public class MsgInfoExample {

    @Test
    public void wrapMessages() {
        // Sent messages take their sender from this key; without it, MsgInfo throws
        // NullPointerException.
        RuntimeEnvironment.getApplication().getSharedPreferences("wauxv_config", Context.MODE_PRIVATE)
                .edit().putString("WXID", "wxid_me").commit();
        // Received group records start with the sender and ":\n", which MsgInfo splits off.
        show("group text from another member", record(1, 0, "12345@chatroom", "wxid_member:\nhello everyone"));
        show("group text the account sent", record(1, 1, "12345@chatroom", "hi all"));
        show("private text", record(1, 0, "wxid_friend", "see you"));
        // For voice, MsgInfo keeps the text between the first and second colons, here 2000.
        show("voice", record(34, 0, "wxid_friend", "wxid_friend:2000:0"));
        // Image content is escaped XML; MsgInfo unescapes it from "<msg" on.
        show("image", record(3, 0, "wxid_friend", "<msg>&lt;img length=&quot;1024&quot; /&gt;</msg>"));
    }

    private static MessageRecord record(int type, int isSend, String talker, String content) {
        MessageRecord record = new MessageRecord();
        record.field_msgId = 1;
        record.field_type = type;
        record.field_isSend = isSend;
        // Fixed values, so every run prints the same output.
        record.field_createTime = 1740553629304L;
        record.field_talker = talker;
        record.field_content = content;
        return record;
    }

    private static void show(String what, MessageRecord record) {
        MsgInfo msg = new MsgInfo(record);
        String kind = msg.isGroupChat() ? "group" : msg.isPrivateChat() ? "private"
                : msg.isOpenIM() ? "openim" : msg.isOfficialAccount() ? "official account" : "other";
        System.out.println("== " + what + " (chat kind: " + kind + ")");
        System.out.println(msg);
    }
}
