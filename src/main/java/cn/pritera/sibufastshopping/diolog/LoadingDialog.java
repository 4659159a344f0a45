/*
 * Builds a small loading dialog and cycles its bottom caption from a background thread.
 * initLoadingDialog inflates the layout into a translucent, untitled Dialog, fixes its size at 350
 * by 250, finds the caption and progress views, shows the dialog and calls playAnimation.
 * playAnimation starts a thread that posts a caption update to a Handler on the calling thread
 * about every 1700 ms and then raises the shared counter i, stopping once i passes 5.
 */
package cn.pritera.sibufastshopping.diolog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;

public class LoadingDialog {
    Context context;
    TextView loadView;
    TextView text;
    LayoutInflater inflate;
    String s[] = {"\\(￣▽￣)/", "o(∩_∩)o...　", "o(∩_∩)o...　", "(-__-)y--～ 来根烟吧…", "(╯°□°）╯︵ ┻━┻　", "ლ(°Д°ლ)"};
    ProgressBar progressBar;
    Handler handler;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public Dialog initLoadingDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        Dialog dialog = new Dialog(context, R.style.Translucent_NoTitle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Width and height are raw pixel values and are not scaled for screen density.
        wlp.width = 350;
        wlp.height = 250;
        window.setAttributes(wlp);
        loadView = (TextView) dialog.findViewById(R.id.loaddialog_centertext);
        text = (TextView) dialog.findViewById(R.id.loaddialog_bottomtext);
        progressBar = (ProgressBar) dialog.findViewById(R.id.loading_progressBar);
        dialog.show();
        playAnimation();
        return dialog;
    }

    public void playAnimation() {
        // The no-argument Handler binds to the thread that calls playAnimation, which needs a
        // Looper; the posted runnables run there, so the text views are changed only on that
        // thread.
        handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    // With i starting at 0, the loop posts six updates, for i values 0 to 5, and
                    // ends after six sleeps, about 6 × 1700 ms = 10.2 s.
                    if (i > 5) {
                        break;
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {

                                // Each runnable reads i when it runs, not when it was posted; i
                                // equal to 5 gives the three-dot caption.
                                if (i == 0) {
                                    text.setText("正在加载··");
                                }
                                if (i == 1) {
                                    text.setText("正在加载··");
                                }
                                if (i == 2) {
                                    text.setText("正在加载··");
                                }
                                if (i == 3) {
                                    text.setText("正在加载··");
                                }
                                if (i == 4) {
                                    text.setText("正在加载··");
                                }
                                if (i == 5) {
                                    text.setText("正在加载···");
                                }

                            }
                        });
                        try {
                            Thread.sleep(1700);
                            // i is raised only after a sleep completes; if the sleep is
                            // interrupted, i stays the same and the loop posts again for that
                            // value.
                            ++i;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).

                start();


    }

    /**
     * Shared by the worker thread and the posted runnables and never reset, so a second
     * playAnimation call on the same instance starts from the current value.
     */
    int i = 0;
}
