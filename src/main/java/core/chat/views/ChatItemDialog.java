package core.chat.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * A list of actions for one chat row; picking one closes the dialog and tells the listener its
 * position in the given items.
 */
public class ChatItemDialog extends Dialog {

    public interface ItemDialogClickListener {
        void OnItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public ChatItemDialog(Context context, String[] items, final ItemDialogClickListener listener) {
        super(context);
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                listener.OnItemClick(parent, view, position, id);
            }
        });
        setContentView(listView);
    }
}
