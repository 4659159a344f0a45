/*
 * Shows and dismisses two app-wide dialogs, a loading indicator and a not-logged-in prompt, each
 * kept in its own static field so any caller can close it later. Each show method first cancels
 * the dialog already held in its field, so only one of each kind is tracked at a time. The dismiss
 * methods act only on a dialog that is currently showing.
 */
package cn.pritera.kgbase.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class DialogUtil {

    /**
     * Replaced on every showDialogForLoading call, after the previous instance has been cancelled
     * if it was showing.
     */
    public static Dialog mLoadingDialog;
    public static Dialog noLoginDialog;

    /**
     * 显示加载动画
     */
    public static void showDialogForLoading(Context context, View view, boolean isCancelable) {
        dismissDialogForLoading();
        View dialogForLoading = view;
        // A null view falls back to a plain ProgressBar, so callers may pass null for the default
        // spinner.
        if (dialogForLoading == null) {
            ProgressBar progressBar = new ProgressBar(context);
            dialogForLoading = progressBar;
        }
        mLoadingDialog = new Dialog(context);
        mLoadingDialog.getWindow().setTitle(null);
        mLoadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mLoadingDialog.setCancelable(isCancelable);
        // The content fills the dialog window, and the transparent background leaves only the view
        // visible.
        mLoadingDialog.setContentView(dialogForLoading, new LinearLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        // The back key closes the dialog even when isCancelable is false. Returning false leaves
        // the event to the dialog's default handling.
        mLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mLoadingDialog.dismiss();//通知dialog消失
                }
                return false;
            }
        });
    }

    /**
     * 销毁加载动画
     */
    public static void dismissDialogForLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
    }

    public static void ShowNoLoginDialog(Context context, View view) {

        dismissDialogNoLogin();
        noLoginDialog = new Dialog(context);
        noLoginDialog.getWindow().setTitle(null);
        noLoginDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        noLoginDialog.setContentView(view);
        // Back presses and outside touches cannot close this prompt, so it stays until code such
        // as dismissDialogNoLogin cancels it.
        noLoginDialog.setCancelable(false);
        noLoginDialog.show();
        noLoginDialog.getWindow().setGravity(Gravity.CENTER);
    }

    public static void dismissDialogNoLogin() {
        if (noLoginDialog != null && noLoginDialog.isShowing()) {
            noLoginDialog.cancel();
        }
    }
}
