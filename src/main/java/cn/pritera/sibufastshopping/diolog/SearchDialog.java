/*
 * Offers a search button and a shop button in a centred dialog 80% of MyContext.width wide. The
 * constructor shows the dialog and then wires the two buttons. Search uses the caller's listener,
 * or just dismisses when none is given. The shop button opens a fixed web address through an
 * ACTION_VIEW intent.
 */
package cn.pritera.sibufastshopping.diolog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.context.MyContext;

/**
 * 搜索商家dialog
 */
public class SearchDialog extends MyDialog {
    private View.OnClickListener onClickListener;
    private Context context;

    public SearchDialog(Context context, View.OnClickListener searchBtnOnClickListener) {
        super(context);
        this.context = context;
        onClickListener = searchBtnOnClickListener;
        // initOrderDialog must run first: it sets the content view, and setupUI looks up its
        // buttons in that view.
        initOrderDialog();
        setupUI();
    }

    private void setupUI() {
        Button btn_dialog_search = (Button) findViewById(R.id.btn_dialog_search);
        Button btn_dialog_shop = (Button) findViewById(R.id.btn_dialog_shop);
        // A null listener is replaced by one that only closes the dialog, so the search button
        // always does something.
        if (onClickListener == null) {
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            };
        }
        btn_dialog_search.setOnClickListener(onClickListener);

        btn_dialog_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is passed to whichever activity handles ACTION_VIEW for it, and the
                // dialog stays open.
                Uri uri = Uri.parse("http://app.shop.example/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        });

    }

    public Dialog initOrderDialog() {
        setContentView(R.layout.dialog_serach_shop);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        Log.e("S", "  wlp.x" + wlp.x + "  wlp.y  " + wlp.y);
        wlp.width = (int) (MyContext.width * 0.8f);
        wlp.dimAmount = 0.2f;//背景

        window.setAttributes(wlp);
        show();
        return this;
    }

}
