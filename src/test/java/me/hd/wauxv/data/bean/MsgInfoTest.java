package me.hd.wauxv.data.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import host.MessageRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MsgInfoTest {
    private static final String GROUP = "12345@chatroom";

    private static MsgInfo msg(int type, int isSend, String talker, String content) {
        // The anonymous subclass puts the fields one class up, so MsgInfo must search
        // superclasses, as FieldReflector does.
        MessageRecord record = new MessageRecord() {
            // the host's records declare their fields in a superclass
        };
        record.field_type = type;
        record.field_isSend = isSend;
        record.field_talker = talker;
        record.field_content = content;
        // An image record with empty content falls back to this path.
        record.field_imgPath = "img/path";
        return new MsgInfo(record);
    }

    private static void storeAccountId(String wxid) {
        RuntimeEnvironment.getApplication().getSharedPreferences("wauxv_config", Context.MODE_PRIVATE)
                .edit().putString("WXID", wxid).commit();
    }

    @Test
    public void senderFollowsChatAndDirection() {
        storeAccountId("wxid_me");
        // Received group text: the sender is the part before ":\n".
        assertEquals("wxid_member", msg(1, 0, GROUP, "wxid_member:\nhi").getSendTalker());
        // Sent messages use the stored account id in group chats and in private chats alike.
        assertEquals("wxid_me", msg(1, 1, GROUP, "hi").getSendTalker());
        assertEquals("wxid_me", msg(1, 1, "wxid_friend", "hi").getSendTalker());
        assertEquals("wxid_friend", msg(1, 0, "wxid_friend", "hi").getSendTalker());
        // Type 10000 gives "system" even for a sent message.
        assertEquals("system", msg(10000, 1, GROUP, "joined").getSendTalker());
    }

    @Test
    public void sentMessageWithoutStoredAccountIdFails() {
        // Each test starts with empty preferences, so no id is stored here; toString fails in the
        // same way.
        assertThrows(NullPointerException.class, () -> msg(1, 1, "wxid_friend", "hi").getSendTalker());
        assertThrows(NullPointerException.class, () -> msg(1, 1, GROUP, "hi").toString());
    }

    @Test
    public void contentFollowsTypeBranch() {
        // Only the first ":\n" splits the text; later newlines stay.
        assertEquals("hi\nthere", msg(1, 0, GROUP, "wxid_member:\nhi\nthere").getContent());
        assertEquals("no newline", msg(1, 0, GROUP, "no newline").getContent());
        // Sent group text and private text keep any prefix unchanged.
        assertEquals("a:\nb", msg(1, 1, GROUP, "a:\nb").getContent());
        assertEquals("a:\nb", msg(1, 0, "wxid_friend", "a:\nb").getContent());
        // For images, text before "<msg" is dropped and the rest is unescaped.
        assertEquals("<msg><img a=\"1\" /></msg>", msg(3, 0, GROUP, "x<msg>&lt;img a=&quot;1&quot; /&gt;</msg>").getContent());
        // Empty image content gives the image path instead.
        assertEquals("img/path", msg(3, 0, GROUP, "").getContent());
        // Emoji takes the same cut at "<msg" when it is present; otherwise the content is kept as
        // it is.
        assertEquals("<msg><emoji /></msg>", msg(47, 0, GROUP, "w:<msg>&lt;emoji /&gt;</msg>").getContent());
        assertEquals("plain", msg(47, 0, GROUP, "plain").getContent());
        // Voice gives the text between the first and second colons.
        assertEquals("2000", msg(34, 0, GROUP, "wxid_a:2000:0").getContent());
        // With no colon, the whole content is kept.
        assertEquals("nocolon", msg(43, 0, GROUP, "nocolon").getContent());
        // Type 42 takes the text after the first colon and unescapes it; the expected text has two
        // spaces after msg and one before "/>".
        assertEquals("<msg  username=\"a&b\" />", msg(42, 0, GROUP, "w:<msg username=\"a&amp;b\"/>").getContent());
        assertEquals("<msg><a>&</a></msg>", msg(49, 0, GROUP, "<msg><a>&amp;</a></msg>").getContent());
        // A type with no branch of its own keeps its content escaped.
        assertEquals("<msg>&amp;</msg>", msg(1090519089, 0, GROUP, "<msg>&amp;</msg>").getContent());
        // Null content fails for the emoji branch.
        assertThrows(NullPointerException.class, () -> msg(47, 0, GROUP, null).getContent());
    }

    @Test
    public void chatKindFollowsTalker() {
        MsgInfo group = msg(1, 0, GROUP, "a:b");
        assertTrue(group.isGroupChat());
        assertFalse(group.isPrivateChat());
        assertTrue(msg(1, 0, "wxid_friend", "").isPrivateChat());
        // The private-chat prefix check is case-sensitive.
        assertFalse(msg(1, 0, "WXID_friend", "").isPrivateChat());
        assertTrue(msg(1, 0, "someone@openim", "").isOpenIM());
        assertTrue(msg(1, 0, "gh_news", "").isOfficialAccount());
        // A null talker matches none of the chat kinds.
        MsgInfo noTalker = msg(1, 0, null, "");
        assertFalse(noTalker.isGroupChat() || noTalker.isPrivateChat() || noTalker.isOpenIM() || noTalker.isOfficialAccount());
    }

    @Test
    public void recordWithoutFieldFailsNamingIt() {
        Exception e = assertThrows(IllegalArgumentException.class, () -> new MsgInfo(new Object()));
        // The message names the missing field, as FieldReflector builds it.
        assertTrue(e.getMessage().contains("field_msgId"));
    }
}
