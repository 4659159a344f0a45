package core.chat.onclicklistener;

import android.content.ClipData;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;

import core.chat.api.SixinChatAPI;
import core.chat.api.message.SixinConversation;
import core.chat.api.message.SixinMessage;
import core.chat.api.message.TextMessageBody;
import core.chat.views.ChatItemDialog;

/**
 * Handles dialog item clicks for the owner's message, with the position as an index into the
 * dialog's labels.
 */
public class chatMessageLongClickListener$1 implements ChatItemDialog.ItemDialogClickListener{
    public static final long serialVersionUID=0;

    public void OnItemClick(final AdapterView<?> parent, View view, final int position, long id) {
        switch (position){
            case 0:{
                // copy the text of a text message to the clipboard
                if(owner.message.getType() == SixinMessage.Type.TXT.ordinal()){

                    // The body is parsed as JSON into TextMessageBody; messages of any other type
                    // copy nothing.
                    ClipData clipData = ClipData.newPlainText("xqxqxq", JSON.parseObject(owner.message.getMessagebody(), TextMessageBody.class).getMessage());
                    owner.clipboardManager.setPrimaryClip(clipData);
                }
            }
            break;
            case 2:{
                // the conversation is keyed by the other party's id
                String id_chat = owner.message.getDirect() == SixinMessage.Direct.SEND.ordinal() ? owner.message.getTo_id(): owner.message.getFrom_id();

                SixinConversation sixinConversation = SixinChatAPI.getInstance().getConversation(id_chat);
                // Only the message id is removed from the conversation's id list.
                sixinConversation.getMessageIdList().remove(owner.message.getMsgId());

                // Redraw after the removal so the list shows the change.
                owner.adapter.notifyDataSetChanged();
            }
            break;
        }
    }

    public final chatMessageLongClickListener owner;
    public chatMessageLongClickListener$1(chatMessageLongClickListener owner) {
        this.owner = owner;
    }
}
