/*
 * Runs only its parent's creation steps and sets no layout of its own.
 */
package cn.pritera.sibufastshopping.activity;

import android.os.Bundle;

public class DialogActivity extends XuchengyeActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
