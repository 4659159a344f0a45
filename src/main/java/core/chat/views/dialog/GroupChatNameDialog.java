/*
 * Shows a dialog with a title, a text field and confirm and cancel buttons, and passes the typed
 * text to a listener when confirm is tapped. Cancel always dismisses, while confirm dismisses only
 * when the listener returns true. The reply style is read once in onCreate, so it must be set
 * before the dialog is first shown.
 */
package core.chat.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;

public class GroupChatNameDialog extends Dialog implements View.OnClickListener{
    public static final long serialVersionUID = 0L;

    private EditText et_group_chat_nickname;

    public GroupChatNameDialog(Context context) {
        super(context);
    }

    public GroupChatNameDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Only this constructor stores a listener, which the confirm branch of onClick calls.
     */
    public GroupChatNameDialog(Context context, int theme, GroupChatNameDialogListener listener) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
    }

    public GroupChatNameDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public String title;

    public String tips;

    public TextView tv_title;

    /**
     * Read only in onCreate, so changing it after the dialog is created has no effect.
     */
    public boolean replyTitleStyle = false;

    public GroupChatNameDialogListener listener;

    public Context context;

    public void setTitle(String title){
        this.title = title;
    }

    public void setTips(String tips){
        this.tips = tips;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_group_detail_dialog_set_groupchat_name);
        tv_title = (TextView)findViewById(R.id.tv_title);
        // The null check lets the layout omit the title view; reply style darkens the title and
        // replaces its text.
        if(tv_title != null && replyTitleStyle){
            tv_title.setTextColor(Color.rgb(33,33,33));
            tv_title.setText("回复");
        }
        TextView tv_sure = (TextView)findViewById(R.id.tv_sure);
        TextView tv_cancel = (TextView)findViewById(R.id.tv_cancel);
        et_group_chat_nickname = (EditText)findViewById(R.id.et_group_chat_nickname);
        tv_sure.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_sure:
                // the listener decides whether the dialog closes
                boolean b = listener.sure(et_group_chat_nickname.getText().toString());
                // The text is passed untrimmed and may be empty; returning false leaves the dialog
                // open with the input kept.
                if(b)dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface GroupChatNameDialogListener{
        boolean sure(String char_name);
    }

    /**
     * A one-way switch, since nothing here resets the flag to false.
     */
    public void setReplyTitleStyle() {
        this.replyTitleStyle = true;
    }
}
