/*
 * Turns a TextView into a drop-down picker. The two-argument constructor styles the view, builds a
 * dialog that holds a ListView, and attaches an adapter over the list field. Tapping the view
 * shows the dialog. Tapping a row copies that row's string into value, shows it as the text and
 * closes the dialog. setList swaps the backing list and preselects its first entry. The
 * one-argument constructor does none of this setup, so dialog, dialogList and spinnerAdapter stay
 * null, and the click, setList and adapter paths depend on the two-argument constructor.
 */
package cn.pritera.sibufastshopping.diolog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.context.MyContext;

import java.util.ArrayList;
import java.util.List;

public class SpinnerDailog extends TextView {
    Context context;
    Dialog dialog;
    TextView dialogTitle;

    ListView dialogList;
    List<String> list = new ArrayList<>();
    /**
     * Current selection, kept in step with the shown text by setValuer, setList and row taps; a
     * direct assignment to it needs a setEText call before the text changes.
     */
    public String value;
    SpinnerAdapter spinnerAdapter;

    public SpinnerDailog(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        iniUI();
    }

    /**
     * Copies value into the displayed text; a row tap calls this right after it sets value.
     */
    public void setEText() {
        setText(value);
    }

    public String getValuer() {
        return value;
    }

    public void setValuer(String str) {
        this.setText(str);
        value = str;
    }

    public SpinnerDailog(Context context) {
        super(context);
        this.context = context;
    }

    private void iniUI() {
        setPadding(10,0,10,0);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setGravity(Gravity.CENTER_VERTICAL);
        setLayoutParams(params);
        setTextSize(18);
        setTextColor(Color.BLACK);
        setOnClickListener(new
                                   OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                            dialog.show();
                                       }
                                   });
        // initOrderDialog has to run before setListAdapter, because the adapter is attached to the
        // ListView that the dialog's findViewById fills in.
        initOrderDialog();
        setListAdapter();
    }

    public void initOrderDialog() {
        dialog = new Dialog(context, R.style.Translucent_NoTitle);
        dialog.setContentView(R.layout.dialog_spinnerdialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;

        // Dialog height is 60% of MyContext.height, truncated to int; for example, 1920 gives
        // 1152.
        wlp.height = (int) (MyContext.height * 0.6f);

        Log.e("S", "  wlp.x" + wlp.x + "  wlp.y" + "  " + wlp.y);
        wlp.dimAmount = 0.2f;

        window.setAttributes(wlp);

        dialogTitle = (TextView) dialog.findViewById(R.id.dialog_title);
        dialogList = (ListView) dialog.findViewById(R.id.dialog_list);
    }

    public void setListAdapter() {
        spinnerAdapter = new SpinnerAdapter();
        dialogList.setAdapter(spinnerAdapter);


    }

    /**
     * The raw List is shown through toString, and notifying the adapter makes getCount and getView
     * read the new list. An empty list leaves the previous text and value in place.
     */
    public void setList(List lit) {
        this.list = lit;
        spinnerAdapter.notifyDataSetChanged();
        if (!lit.isEmpty()) {
            this.setText(lit.get(0).toString());
            value = lit.get(0).toString();
        }
    }

    class SpinnerAdapter extends BaseAdapter {
        ViewHolder holder;

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Row views are reused: a new row is inflated and tagged with its holder only when no
            // recycled view is passed in, otherwise the tagged holder is read back.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_spinnerdialog, null);
                holder.text = (TextView) convertView.findViewById(R.id.spinnerdialog_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The position is captured for the click listener, so the tap reads list.get(s) at tap
            // time rather than at bind time.
            final int s = position;
            holder.text.setText(list.get(position));
            holder.text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    value = list.get(s);
                    setEText();
                    dialog.dismiss();
                }
            });


            return convertView;
        }


    }

    class ViewHolder {
        TextView text;
    }
}
