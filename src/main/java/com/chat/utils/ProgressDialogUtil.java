/*
 * Keeps at most one static progress dialog. Each show call closes any previous dialog, shows a new
 * one and replaces its content with an animated LoadingView. dismiss() closes the dialog and
 * clears the reference.
 */
package com.chat.utils;

import android.app.ProgressDialog;
import android.content.Context;

import cn.pritera.sibufastshopping.view.LoadingView;

public class ProgressDialogUtil {

    private static ProgressDialog progress;

    /**
     * @param context 上下文
     * @param message 转圈中显示的信息
     */
    public static void showProgress(Context context, String message) {
        // Closes and clears the previous dialog first, so only one is ever referenced.
        dismiss();
        progress = new ProgressDialog(context, 3);//创建一个Dialog
        progress.setMessage(message);
        progress.setCanceledOnTouchOutside(false);
        progress.show();

        LoadingView mOlbView = new LoadingView(context);
        mOlbView.startAnimation();
        // Called after show(), so the dialog's layout, including the message set above, is
        // replaced by the animated view.
        progress.setContentView(mOlbView);

    }

    /**
     * 不带信息的
     * @param context
     */
    public static void show(Context context) {
        showProgress(context, "");
    }

    public static void dismiss() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        // Cleared even when the dialog was not showing, so getDialog() returns null until the next
        // show.
        progress = null;
    }

    /**
     * 得到dialog
     * @return ProgressDialog
     */
    public static ProgressDialog getDialog() {
        return progress;
    }

    /**
     * update the UI progressDialog text.
     * @param text
     */
    public static void setMessage(CharSequence text) {
        if (progress != null) {
            progress.setMessage(text);
        }
    }
}
