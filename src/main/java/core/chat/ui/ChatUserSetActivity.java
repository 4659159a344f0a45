package core.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.pritera.sibufastshopping.R;

import core.chat.api.SixinChatAPI;
import core.chat.views.dialog.ConfirmDialog;
import core.chat.views.switchbutton.SwitchButton;

/**
 * The settings of a one-to-one chat: pin it to the top, block the user, clear the chat, start a
 * group with the user. Its listeners are the classes ChatUserSetActivity$1..$3, so this class holds
 * no anonymous class of its own (javac would give it the same names).
 */
public class ChatUserSetActivity extends Activity implements View.OnClickListener, ConfirmDialog.ICallBackListener {
    private static final String INTENT_USERID = "userId";
    private String userId;

    public static void jump(Context context, String userId) {
        Intent intent = new Intent(context, ChatUserSetActivity.class);
        intent.putExtra(INTENT_USERID, userId);
        context.startActivity(intent);
    }

    /** The chat's user id, for the listeners. */
    static String access$000(ChatUserSetActivity activity) {
        return activity.userId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatuserset);
        userId = getIntent().getStringExtra(INTENT_USERID);
        SwitchButton mustTop = (SwitchButton) findViewById(R.id.chat_userset_mustop);
        SwitchButton black = (SwitchButton) findViewById(R.id.chat_userset_blackchat);
        // The states are set before the listeners, which would otherwise store them again.
        mustTop.setChecked(SixinChatAPI.getInstance().getMustTop(userId));
        black.setChecked(Boolean.TRUE.equals(SixinChatAPI.getInstance().getSixinContact(userId).getBlackType()));
        mustTop.setOnCheckedChangeListener(new ChatUserSetActivity$2(this));
        black.setOnCheckedChangeListener(new ChatUserSetActivity$3(this));
        findViewById(R.id.chat_userset_remove_conversation).setOnClickListener(this);
        findViewById(R.id.chat_userset_group_create).setOnClickListener(this);
        findViewById(R.id.chat_wx_titlebar_left_return).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chat_userset_remove_conversation:
                new ConfirmDialog(this, this).show();
                break;
            case R.id.chat_userset_group_create:
                ChatGroupCreateActivity.jump(this, userId);
                break;
            case R.id.chat_wx_titlebar_left_return:
                finish();
                break;
        }
    }

    /** Clearing the chat was confirmed. */
    @Override
    public void callBack() {
        runOnUiThread(new ChatUserSetActivity$1(this));
    }
}
