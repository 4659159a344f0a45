/*
 * Spins a view one turn in three seconds about a fixed pivot and returns the already started set.
 */
package cn.pritera.sibufastshopping.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class RoundAnimation {
	/**
	 * 转圈动画
	 * @param target 要执行动画的对象
	 * @return 动画对象
	 */
	public static Animator roundAnimation(View target){
		AnimatorSet animatorSet=new AnimatorSet();
		// Rotation falls from 360 to 0, one anticlockwise turn; each pivot animator holds 200 to
		// 200, pinning the pivot at (200, 200) px.
		animatorSet.playTogether(ObjectAnimator.ofFloat(target, "rotation", 360,0),
				ObjectAnimator.ofFloat(target, "pivotX", 200,200),
				ObjectAnimator.ofFloat(target, "pivotY", 200,200));
		animatorSet.setDuration(3000);
		animatorSet.start();
		return animatorSet;
	}
}
