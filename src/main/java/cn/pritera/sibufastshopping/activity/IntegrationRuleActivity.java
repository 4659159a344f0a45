/*
 * Static points-rules screen with a white title and the menu dot hidden. One rule line has the
 * "积分商城" part coloured with red6 through StringFormatUtil. Tapping that line opens
 * ScoreShopActivity, and the back arrow closes the screen.
 */
package cn.pritera.sibufastshopping.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.uitl.StringFormatUtil;

import com.chat.utils.BaseActivity;

public class IntegrationRuleActivity extends BaseActivity {


    private ImageView back;
    private TextView title;
    private ImageView menu;
    private TextView integrationmall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so BaseActivity's onCreate already runs with
        // the content view in place.
        setContentView(R.layout.activity_integration_rule);
        super.onCreate(savedInstanceState);

        initView();
        initListener();

    }

    public void initView() {
        integrationmall = (TextView) findViewById(R.id.tv_integration_mall);
        back = (ImageView) findViewById(R.id.title_arrow);
        title = (TextView) findViewById(R.id.title_text);
        title.setTextColor(Color.parseColor("#ffffff"));
        title.setText("积分规则");
        menu = (ImageView) findViewById(R.id.dot);
        menu.setVisibility(View.GONE);
        String s = "2、累计积分可在积分商城兑换相应礼品";
        // StringFormatUtil is given the full sentence, the substring to mark and the red6 colour
        // resource; getResult supplies the styled text for the TextView.
        StringFormatUtil spanStr = new StringFormatUtil(this,s,"积分商城",R.color.red6).fillColor();
        integrationmall.setText(spanStr.getResult());
    }

    public void initListener() {

        // The whole TextView is the click target, not just the coloured words.
        integrationmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IntegrationRuleActivity.this, ScoreShopActivity.class);
                startActivity(intent);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
