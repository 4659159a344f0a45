/*
 * Shows a centred update prompt that cannot be cancelled and returns its confirm button so the
 * caller can attach the confirm action. The close icon dismisses the dialog and finishes the host
 * activity. dismiss() only works after alertDialog() has created the dialog.
 */
package cn.pritera.sibufastshopping.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import cn.pritera.sibufastshopping.R;

public class UpdateVersionDialog {
    private Dialog dialog;
    private Context context;
    private Window window;
    private ImageView cancel;
    private Button confirm;

    public UpdateVersionDialog(Context context) {
        this.context = context;
    }

    public Button alertDialog() {
        View view = View.inflate(context, R.layout.update_version_dialog, null);
        dialog = new Dialog(context, R.style.dialog_show_style);
        dialog.setContentView(view);
        // With back and outside touches disabled, the dialog closes only through the returned
        // button's handler, dismiss(), or the close icon.
        dialog.setCancelable(false);
        dialog.show();
        window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.my_style);
        confirm = (Button) view.findViewById(R.id.confirm);
        cancel = (ImageView) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ((Activity)context).finish();
            }
        });
        return confirm;
    }

    public void dismiss(){
        dialog.dismiss();
    }
}
