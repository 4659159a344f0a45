/*
 * Drives the group screens against the stub chat server, and reads each result from
 * ChatServer.group(1), the screen texts and the toasts. detail() creates group g1 with PEER and
 * PEER2 through the API and waits for IM_GroupCreateEvent before it opens the settings screen, so
 * the server holds the group when the screen asks for it. Contacts for the create and invite
 * screens are stored through contact() before those screens open, and pick() finds a row by the
 * name it shows. One test redirects the icon upload by changing the static
 * UploadMessageTool.keyUrl, then restores it in finally.
 */
package core.chat.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.TestKit;

import core.chat.api.ChatPeer;
import core.chat.api.ChatTestBase;
import core.chat.api.imevent.IM_GroupCreateEvent;
import core.chat.api.message.SixinMobileContact;
import core.chat.utils.UploadMessageTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import stub.ChatServer;
import stub.UploadRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Groups: create, group messages, invite, rename, kick and exit, with the other users as clients of the chat stub. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest extends ChatTestBase {
    private static final String PEER2 = "ShouQuan2002", PEER3 = "ShouQuan2003";

    /** A phone contact who uses the app, as the contact list stores it. */
    private void contact(String mobile, String userId, String name) {
        // Reads the stored entry for the number, fills it in and saves it, then adds it to the
        // contact list that the pick screens read.
        SixinMobileContact contact = api.getMobileContact(mobile);
        contact.setUserId(userId);
        contact.setMobileName(name);
        contact.setSortLetters("#");
        // The user center id is the digits of the user id: ShouQuan2002 gives 2002.
        contact.setUserCenterId(Integer.valueOf(userId.replaceAll("\\D", "")));
        api.updateMobileContact(contact);
        api.queryAndAddMobileContactList(mobile);
    }

    /** Clicks the contact row that shows the name. */
    private static void pick(Activity screen, String name) {
        TestKit.until(name, () -> TestKit.find(screen.getWindow().getDecorView(), name) != null);
        ((View) TestKit.find(screen.getWindow().getDecorView(), name).getParent()).performClick();
    }

    /** The group "g1" made by me with PEER and PEER2, and its settings screen showing its members and name from the server. */
    private GroupDetailActivity detail() {
        api.reqGroupCreate(new ArrayList<>(Arrays.asList(PEER, PEER2)), "老友", "");
        // The wait means the group exists as ChatServer.group(1), which the client calls g1,
        // before the screen loads it.
        event(IM_GroupCreateEvent.class);
        Intent intent = new Intent(app, GroupDetailActivity.class).putExtra("groupId", "g1");
        GroupDetailActivity screen = Robolectric.buildActivity(GroupDetailActivity.class, intent).setup().get();
        TestKit.until("members and name", () -> TestKit.texts(screen).containsAll(Arrays.asList("聊天信息(3)人", "老友")));
        return screen;
    }

    private static View tile(GroupDetailActivity screen, int position) {
        // With three members, tiles 0 to 2 are the members, tile 3 opens the invite screen and
        // tile 4 shows the delete marks, as the tests below use them.
        ViewGroup grid = screen.findViewById(R.id.activity_group_member_mRecyclerView);
        return grid.getChildAt(position);
    }

    /** The create-group screen with two contacts picked and "create" pressed. */
    private Activity createWithTwoContacts() throws Exception {
        login();
        contact("13800000001", PEER, "张老板");
        contact("13800000002", PEER2, "李老板");
        Activity screen = Robolectric.buildActivity(ChatGroupCreateActivity.class).setup().get();
        pick(screen, "张老板");
        pick(screen, "李老板");
        screen.findViewById(R.id.chat_wx_titlebar_right_btn).performClick();
        return screen;
    }

    @Test
    public void createGroupFromTwoContactsUploadsItsIconAndOpensTheGroupChat() throws Exception {
        Activity screen = createWithTwoContacts();

        TestKit.until("group chat opened", screen::isFinishing);
        ChatServer.Group group = ChatServer.group(1);
        // The creator comes first, then the contacts in the order they were picked.
        assertEquals(Arrays.asList(ME, PEER, PEER2), group.members);
        // The icon path the group got must end a key that the upload store holds, which shows the
        // icon reached the store.
        assertTrue(group.icon, UploadRoutes.stored.keySet().stream().anyMatch(group.icon::endsWith));
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatWeixinActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("g1", chat.getStringExtra("userId"));
    }

    /** A failed icon upload ends the creation: the dialog closes with a toast and the contacts stay to try again. */
    @Test
    public void failedIconUploadClosesTheDialog() throws Exception {
        String keyUrl = UploadMessageTool.keyUrl;
        // Appending /gone points the icon upload at another path so that it fails. The static
        // field is put back in finally so that later tests upload normally.
        UploadMessageTool.keyUrl = keyUrl + "/gone";
        try {
            Activity screen = createWithTwoContacts();

            // The create dialog is a fragment tagged groupcreate; once no fragment has that tag,
            // the dialog has closed.
            TestKit.until("dialog closed", () -> screen.getFragmentManager().findFragmentByTag("groupcreate") == null);
            assertTrue(ShadowToast.showedToast("建群失败!请稍后重试..."));
            assertFalse(screen.isFinishing());
        } finally {
            UploadMessageTool.keyUrl = keyUrl;
        }
    }

    @Test
    public void inviteAddsAMember() throws Exception {
        login();
        // PEER3 must be a contact before the invite screen opens, since pick looks for its name
        // there.
        contact("13800000003", PEER3, "王老板");
        GroupDetailActivity screen = detail();
        tile(screen, 3).findViewById(R.id.group_user).performClick();
        Activity invite = TestKit.startNext();
        pick(invite, "王老板");
        invite.findViewById(R.id.chat_wx_titlebar_right_btn).performClick();

        TestKit.until("invited", () -> ChatServer.group(1).members.contains(PEER3));
        // The server's change is not enough on its own; the open screen must also redraw its count
        // as 4.
        TestKit.until("members again", () -> TestKit.texts(screen).contains("聊天信息(4)人"));
        assertTrue(ShadowToast.showedToast("发送邀请成功！"));
        // Opened again soon, the screen shows the members the group contact keeps.
        Activity again = Robolectric.buildActivity(GroupDetailActivity.class, screen.getIntent()).setup().get();
        TestKit.until("kept members", () -> TestKit.texts(again).contains("聊天信息(4)人"));
        // Checks that some request in the test went to /quick/nearuser/sellerInfo over TLS.
        TestKit.assertSentOverTls(r -> r.path.equals("/quick/nearuser/sellerInfo"));
    }

    @Test
    public void renameKickAndExitChangeTheGroup() throws Exception {
        login();
        GroupDetailActivity screen = detail();

        screen.findViewById(R.id.rl_group_name).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_group_chat_nickname)).setText("新群名");
        // The name dialog's confirm button sends the rename; both the screen and the server are
        // checked.
        name.findViewById(R.id.tv_sure).performClick();
        TestKit.until("renamed", () -> TestKit.texts(screen).contains("新群名"));
        assertEquals("新群名", ChatServer.group(1).name);

        tile(screen, 4).findViewById(R.id.group_user).performClick();
        TestKit.until("delete marks", () -> tile(screen, 1).findViewById(R.id.delete_icon).isShown());
        // Tile 1 is PEER, the second member, so its delete mark kicks PEER and leaves me and
        // PEER2.
        tile(screen, 1).findViewById(R.id.delete_icon).performClick();
        TestKit.until("kicked", () -> TestKit.texts(screen).contains("聊天信息(2)人"));
        assertEquals(Arrays.asList(ME, PEER2), ChatServer.group(1).members);
        assertTrue(ShadowToast.showedToast("踢除用户成功"));

        screen.findViewById(R.id.rl_group_delete_exit).performClick();
        // Exiting asks for confirmation. The positive button drops the group, after which the
        // server no longer has it and the screen closes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestKit.until("dropped", () -> ChatServer.group(1) == null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void groupMessagesReachTheOtherMembers() throws Exception {
        try (ChatPeer a = new ChatPeer(PEER, "张老板"); ChatPeer b = new ChatPeer(PEER2, "李老板")) {
            login();
            api.reqGroupCreate(new ArrayList<>(Arrays.asList(PEER, PEER2)), "老友", "");
            event(IM_GroupCreateEvent.class);
            Intent intent = new Intent(app, ChatWeixinActivity.class).putExtra("userId", "g1");
            Activity chat = Robolectric.buildActivity(ChatWeixinActivity.class, intent).setup().get();
            ((EditText) chat.findViewById(R.id.weixin_chatting_content_et)).setText("大家好");
            chat.findViewById(R.id.weixin_chatting_send_btn).performClick();
            // Each of the other members' clients receives the same text from the group.
            assertEquals("大家好", a.received().getString("C"));
            assertEquals("大家好", b.received().getString("C"));

            // The reply goes to group 1, which this client knows as g1.
            a.groupChat(1, ChatPeer.text("你好"));
            TestKit.until("reply shown", () -> TestKit.texts(chat).contains("你好"));
        }
    }
}
