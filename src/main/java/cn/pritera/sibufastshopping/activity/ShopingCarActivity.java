/*
 * Shows the shopping-cart layout; EventBus registration and recording the screen size come from
 * the base activity's onCreate.
 */
package cn.pritera.sibufastshopping.activity;

import android.os.Bundle;

import cn.pritera.sibufastshopping.R;

public class ShopingCarActivity extends XuchengyeActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopingcar);
    }
}
