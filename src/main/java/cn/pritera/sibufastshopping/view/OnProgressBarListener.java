/*
 * Callback that reports a current progress value together with its maximum.
 */
package cn.pritera.sibufastshopping.view;

public interface OnProgressBarListener {
    void onProgressChange(int current, int max);
}
