/*
 * A composite view that shows a one-line spinner row (a text view and an icon) and, when the row
 * is tapped, opens a dialog holding a white-backed ListView anchored at the row's position on
 * screen. Both constructors call initView before initListener, because the click listener is
 * attached to the layout that initView inflates. Callers fill the public list with an adapter. The
 * dialog is built on the first tap and reused afterwards.
 */
package cn.pritera.sibufastshopping.view;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;

public class SpinnerDialogview extends LinearLayout{
	Context		context;
	public LinearLayout 	layout;
	public TextView			view;
	public ImageView		image;
	public Dialog			dialog;
	public ListView			list;
	LinearLayout			dialoglayou;
	public SpinnerDialogview(Context context) {
		super(context);
		this.context=context;
		initView();
		initListener();
		
	}
	
	

	public SpinnerDialogview(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
        initView();
        initListener();
        
	}
	
	private void initListener() {
		layout.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {				
				// The dialog is built on the first tap because its size and position come from
				// getWidth and getLocationOnScreen, which only give useful values once the row has
				// been laid out. Later taps show the same dialog, so a row that moves keeps the
				// old position.
				if(dialog==null){
					initDialog();
					dialog.show();
				}else{
					dialog.show();
				}				
				Log.e("dialog", "dialog is clicked");
			}
		});
		
	}

	private void initView() {
		// Inflating with a null parent means the XML root's layout parameters are not applied
		// here; the row is added to this view with default parameters.
		layout=(LinearLayout) 	LayoutInflater.from(context).inflate(R.layout.spinnerdialog, null);
		view=(TextView) layout.findViewById(R.id.view_spinnerdialog_conter);
		image=(ImageView) layout.findViewById(R.id.view_spinnerdialog_ico);
		dialoglayou=new LinearLayout(context);
		dialoglayou.setBackgroundColor(Color.parseColor("#ffffff"));
		// A value of -1 is MATCH_PARENT, so the list fills the dialog's content layout in both
		// directions.
		ViewGroup.LayoutParams lp=new ViewGroup.LayoutParams(-1, -1);
		list=new ListView(context);
		dialoglayou.addView(list,lp);
	    this.addView(layout);
	    
	}
	
	// Drop-down dialog positioned just below this view
	private void initDialog(){		 
		ViewGroup.LayoutParams lp=new ViewGroup.LayoutParams(-1, -1);
		dialog =new Dialog(context,R.style.Dialog_NoTitle);		
		dialog.setContentView(dialoglayou, lp);
		Window toast=dialog.getWindow();
		WindowManager.LayoutParams wlp=toast.getAttributes();
		// With TOP|LEFT gravity, wlp.x and wlp.y are offsets from the top-left corner of the
		// screen, which matches the coordinates from getLocationOnScreen.
		wlp.gravity=Gravity.TOP|Gravity.LEFT;
		// A dim amount of zero keeps the screen behind the drop-down undimmed.
		wlp.dimAmount=(float) 0;
		int[] arr=new int[2];
		layout.getLocationOnScreen(arr);
		int x=arr[0];
		int y=arr[1];
		// The height is a fixed 200 pixels, whatever the list holds.
		wlp.height=200;
		// The width follows the text view, not the whole row, so the icon's width is left out.
		wlp.width=view.getWidth();		 
		// Example: a row at screen y 300 that is 80 high puts the dialog top at 300 + 40 + 10 =
		// 350.
		wlp.y=y+(layout.getHeight()/2)+10;
		wlp.x=x;		
		Log.e("S", "  wlp.x"+wlp.x+"  wlp.y  "+wlp.y);		
		toast.setWindowAnimations(R.style.dialog_box_WindowAnim);		 
		toast.setAttributes(wlp);
	}
	
}
