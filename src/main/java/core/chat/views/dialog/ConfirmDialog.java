/*
 * Wraps an AlertDialog builder with fixed cancel and confirm buttons; setTitle must come before
 * show to appear, since show builds the dialog from the builder as it stands then.
 */
package core.chat.views.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Asks the user to confirm an action; the listener hears only the confirmation.
 */
public class ConfirmDialog {

    public interface ICallBackListener {
        void callBack();
    }

    private final AlertDialog.Builder builder;

    public ConfirmDialog(Context context, final ICallBackListener listener) {
        // Cancel passes no listener, so it only closes the dialog; the callback runs only when
        // confirm is pressed.
        builder = new AlertDialog.Builder(context)
                .setMessage("确定吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.callBack();
                    }
                });
    }

    public void setTitle(String title) {
        builder.setTitle(title);
    }

    public void show() {
        builder.show();
    }
}
