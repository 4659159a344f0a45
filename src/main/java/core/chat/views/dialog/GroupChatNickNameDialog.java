package core.chat.views.dialog;

import android.content.Context;
import android.os.Bundle;

/**
 * Asks for the user's own nickname in a group: the group name dialog under its own title; confirm
 * hands the typed text to the listener and closes the dialog.
 */
public class GroupChatNickNameDialog extends GroupChatNameDialog {

    public interface ICallBackListener {
        void callBack(String name);
    }

    public GroupChatNickNameDialog(Context context, int theme, final ICallBackListener listener) {
        super(context, theme, new GroupChatNameDialogListener() {
            @Override
            public boolean sure(String name) {
                listener.callBack(name);
                return true;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_title.setText("我在本群的昵称");
    }
}
