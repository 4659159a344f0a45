package core.chat.onclicklistener;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import core.chat.api.message.SixinMessage;
import core.chat.views.ChatItemDialog;

/**
 * Opens an item dialog for one message on long press.
 */
public class chatMessageLongClickListener implements View.OnLongClickListener{

    public static final long serialVersionUID=0;

    public ChatItemDialog.ItemDialogClickListener textviewsmallFunctions;
    private Context context;
    SixinMessage message;
    BaseAdapter adapter;
    ClipboardManager clipboardManager;
    public chatMessageLongClickListener(Context context, SixinMessage message, BaseAdapter adapter){
        // The click handler keeps this listener as owner to reach the message, adapter and
        // clipboard.
        textviewsmallFunctions=new chatMessageLongClickListener$1(this);
        this.context=context;
        this.message=message;
        this.adapter= adapter;
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
    @Override
    public boolean onLongClick(View v) {
        // The handler switches on item positions 0 to 2, which follow this array's order.
        ChatItemDialog dialog = new ChatItemDialog(context, new String[]{"复制", "转发","删除"},textviewsmallFunctions);
        dialog.show();
        // Returning true consumes the long press.
        return true;
    }
}
