/*
 * Shows a modal notice that loading failed and the network should be checked. Its one button
 * dismisses the notice and finishes the given activity.
 */
package cn.pritera.sibufastshopping.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 没有可用插件时的提示：加载失败，确定后退出
 */
public class DownFailDialog {

    public static void show(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("加载失败，请检查网络后重新打开")
                .setCancelable(false)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissed before finish, so the dialog does not outlive its activity's
                        // window.
                        dialog.dismiss();
                        activity.finish();
                    }
                })
                .show();
    }
}
