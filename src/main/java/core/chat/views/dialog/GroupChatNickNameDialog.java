package core.chat.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;

/**
 * Asks for the user's own nickname in a group; confirm hands the typed text to the listener and
 * closes the dialog.
 */
public class GroupChatNickNameDialog extends Dialog implements View.OnClickListener {

    public interface ICallBackListener {
        void callBack(String name);
    }

    private final ICallBackListener listener;
    private EditText editText;

    public GroupChatNickNameDialog(Context context, int theme, ICallBackListener listener) {
        super(context, theme);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_group_detail_dialog_set_groupchat_name);
        ((TextView) findViewById(R.id.tv_title)).setText("我在本群的昵称");
        editText = (EditText) findViewById(R.id.et_group_chat_nickname);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            listener.callBack(editText.getText().toString());
        }
        dismiss();
    }
}
