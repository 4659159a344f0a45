/*
 * A button-like view that wraps an inflated layout in a ripple and shows exactly one of four
 * children (text, error icon, check icon or progress bar), chosen by a state code. setStuate
 * records the code, shows the matching child through showVeluaView, recolours the ripple
 * background and starts that child's animation. setText also switches to the TEXT state. initView
 * runs in both constructors and ends by setting the default label, so a new view starts in TEXT.
 * An unknown code only updates the stored value and leaves visibility unchanged.
 */
package cn.pritera.sibufastshopping.view.roundLoadView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.animation.MaterialRippleLayout;
import cn.pritera.sibufastshopping.uitl.MyAnimation;
import cn.pritera.sibufastshopping.uitl.RippleLayoutUtil;
import cn.pritera.sibufastshopping.uitl.RoundAnimation;

public class RoundLoadView extends LinearLayout {
	public LinearLayout layout;
	TextView textView;
	ImageView cat;
	MaterialRippleLayout rippleLayout;
	/**
	 * The states are constants (CheckCodeActivity switches on them); setStuate compares by value.
	 */
	public static final int RUNING = 1;
	public static final int ERROR = 2;
	public static final int SUCCESS = 3;
	public static final int TEXT = 0;
	Context context;
	ProgressBar progressBar;
	/**
	 * Holds the last code passed to setStuate, including codes that no branch handles.
	 */
	int stuate = 0;
	ImageView right;

	public RoundLoadView(Context context) {
		super(context);
		this.context = context;
		initView();

	}

	public RoundLoadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {		
		layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.roundloadview_layout, null);
		textView = (TextView) layout.findViewById(R.id.view_roundloadview_text);
		cat = (ImageView) layout.findViewById(R.id.view_roundloadview_cat);
		right = (ImageView) layout.findViewById(R.id.view_roundloadview_right);
		progressBar = (ProgressBar) layout.findViewById(R.id.view_roundloadview_progressbar);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
		addView(layout, layoutParams);
		// The ripple color is set once here, while each state change sets the ripple background
		// color.
		rippleLayout = RippleLayoutUtil.getButtonRipple3(layout);
		rippleLayout.setRippleColor(getResources().getColor(R.color.ripple_withe));
		setText("确  定");
	}

	// Shows only the given child, hiding the others
	public void showVeluaView(View view) {
		// Hiding with INVISIBLE rather than GONE keeps each child's space, so the view's size does
		// not jump between states.
		textView.setVisibility(View.INVISIBLE);
		cat.setVisibility(View.INVISIBLE);
		right.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.INVISIBLE);
		view.setVisibility(View.VISIBLE);
	}

	public void setStuate(int i) {
		stuate = i;
		// The constant is compared against the argument, so an int outside the four constants
		// matches no branch.
		if (TEXT == i) {
			showVeluaView(textView);
			rippleLayout.setRippleBackground(getResources().getColor(R.color.ripple_blue));
			MyAnimation.enlargeAnimation(textView);
		} else if (ERROR == i) {
			showVeluaView(cat);
			rippleLayout.setRippleBackground(getResources().getColor(R.color.ripple_red));
			RoundAnimation.roundSelfAnimationRight(cat);
		} else if (SUCCESS == i) {
			showVeluaView(right);
			rippleLayout.setRippleBackground(getResources().getColor(R.color.ripple_greed));
			RoundAnimation.roundSelfAnimationRight(right);
		} else if (RUNING == i) {
			showVeluaView(progressBar);
			rippleLayout.setRippleBackground(getResources().getColor(R.color.ripple_gray));
			MyAnimation.alphaAndScaleAnimation(progressBar);
		}
	}

	/**
	 * Setting text always forces the TEXT state, so calling this while RUNING hides the progress
	 * bar and replays the text animation.
	 */
	public void setText(String s) {
		textView.setText(s);
		setStuate(TEXT);
	}

	/**
	 * Returns the inflated inner layout, not this view itself.
	 */
	public View getView() {		 
		return layout;
	}

	public int getStuate() {
		return stuate;
	}

}
