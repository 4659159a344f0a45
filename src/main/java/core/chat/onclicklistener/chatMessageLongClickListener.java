/*
 * Opens an action dialog when a chat message is long-pressed and handles the item chosen in it.
 * The constructor builds the item handler, stores the message and adapter, and looks up the
 * clipboard service. Item 0 copies the body of a text message, and item 2 removes the message id
 * from its conversation and refreshes the adapter.
 */
package core.chat.onclicklistener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;

import core.chat.api.SixinChatAPI;
import core.chat.api.message.SixinConversation;
import core.chat.api.message.SixinMessage;
import core.chat.api.message.TextMessageBody;
import core.chat.views.ChatItemDialog;

public class chatMessageLongClickListener implements View.OnLongClickListener{

    public static final long serialVersionUID=0;

    public ChatItemDialog.ItemDialogClickListener textviewsmallFunctions;
    private Context context;
    SixinMessage message;
    BaseAdapter adapter;
    ClipboardManager clipboardManager;
    public chatMessageLongClickListener(Context context, SixinMessage message, BaseAdapter adapter){
        // Handles dialog item clicks for this message, with the position as an index into the
        // dialog's labels.
        textviewsmallFunctions=new ChatItemDialog.ItemDialogClickListener() {
            public static final long serialVersionUID=0;

            @Override
            public void OnItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                switch (position){
                    case 0:{
                        // copy the text of a text message to the clipboard
                        if(message.getType() == SixinMessage.Type.TXT.ordinal()){

                            // The JSON message body is parsed as a TextMessageBody, and its
                            // message string becomes the plain-text clip.
                            ClipData clipData = ClipData.newPlainText("xqxqxq", JSON.parseObject(message.getMessagebody(), TextMessageBody.class).getMessage());
                            clipboardManager.setPrimaryClip(clipData);
                        }
                    }
                    break;
                    case 2:{
                        // the conversation is keyed by the other party's id
                        String id_chat = message.getDirect() == SixinMessage.Direct.SEND.ordinal() ? message.getTo_id(): message.getFrom_id();

                        SixinConversation sixinConversation = SixinChatAPI.getInstance().getConversation(id_chat);
                        // Only the id is taken out of the conversation's list, and the adapter is
                        // then notified so its views rebind.
                        sixinConversation.getMessageIdList().remove(message.getMsgId());

                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        };
        this.context=context;
        this.message=message;
        this.adapter= adapter;
        // This is assigned after the handler is created, which works because the handler reads the
        // field only when an item is clicked.
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
    @Override
    public boolean onLongClick(View v) {
        // The order of these labels sets the positions the handler switches on: position 0 is the
        // first label and position 2 is the third.
        ChatItemDialog dialog = new ChatItemDialog(context, new String[]{"复制", "转发","删除"},textviewsmallFunctions);
        dialog.show();
        // Returning true consumes the long press, so no ordinary click is dispatched for it.
        return true;
    }
}
