/*
 * Order confirmation chat screen showing a list of TelkMessage entries through TalkListAdapter.
 * When MyContext holds an order list, the first entry is a PLACE_AN_ORDER message whose price is
 * the order total. Each click on send appends a BUYER_TALKING message built from
 * MyContext.orderMode and the typed text. The list must exist before iniData fills it and before
 * the adapter wraps it, which is why onCreate creates it first.
 */
package cn.pritera.sibufastshopping.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.adapter.TalkListAdapter;
import cn.pritera.sibufastshopping.bean.SubMode.TelkMessage;
import cn.pritera.sibufastshopping.context.MyContext;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TallingActivity extends XuchengyeActivity{
    private ListView listView;
    private EditText input;
    private TextView send;
    private TextView enter;
    private TalkListAdapter talkListAdapter;
    private TelkMessage message;
    private List list;

    /**下单信息*/
    public static final int PLACE_AN_ORDER = 1001;
    /**买家对话信息*/
    public static final int BUYER_TALKING = 1002;
    /**卖家对话信息*/
    public static final int SELLER_TALKING = 1003;
    /**卖家接单信息*/
    public static final int SELLER_GET_ORDER = 1004;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tallingwindow);
        ViewUtils.inject(this);
        list=new ArrayList();
        initView();
        initListener();
        iniData();
        // The adapter is attached after iniData so the order message is already there on first
        // display.
        initAdatper();
    }

    private void initAdatper() {
        talkListAdapter=new TalkListAdapter(this, list);
        listView.setAdapter(talkListAdapter);
    }

    private void iniData() {
        if(MyContext.orderModeList!=null){
            message = new TelkMessage();
            message.bid= MyContext.orderMode.bid;
            message.uid = MyContext.orderMode.uid;
            message.time=new Date().toString();
            message.type= PLACE_AN_ORDER;
            message.property="1";
            // The total is price times num summed over each order item of each entry: a price of
            // "2.5" with items of num "2" and "3" gives 2.5*2 + 2.5*3 = 12.5, stored as "12.5". A
            // price or num that is not numeric throws NumberFormatException.
            float s=0;
            for(int i=0;i<MyContext.orderModeList.size();i++){
                float p=Float.parseFloat(MyContext.orderModeList.get(i).price);
                for(int j=0;j<MyContext.orderModeList.get(i).orderItem.size();j++){
                    int n=Integer.parseInt(MyContext.orderModeList.get(i).orderItem.get(j).num);
                    s+=n*p;
                }
            }
            message.price=""+s;
            message.title= MyContext.orderMode.title;
            message.imgUrl= MyContext.orderMode.imgUrl;
            list.add(message);
        }
    }

    public void initView(){
        listView= (ListView) findViewById(R.id.lv_talling_listview);
        input= (EditText) findViewById(R.id.et_talling_iput);
        send= (TextView) findViewById(R.id.tv_talling_send);
        // setTitleText looks up and stores the title view, so getTitleText on the next line
        // returns it only after this call.
        setTitleText("确认下单");
        getTitleText().getPaint().setFakeBoldText(true);
    }
    /**
     * Bound by ViewUtils.inject in onCreate: the left title button closes the screen, the right
     * one opens OrderBoxActivity through initBoxDialog, and the title matches no case, so clicks
     * on it do nothing.
     */
    @OnClick({R.id.chat2_tv_letf, R.id.chat2_tv_right, R.id.chat2_tv_title})
    private void titleBarListen(View view){
        switch (view.getId()) {
            case R.id.chat2_tv_letf:
                finish();
                break;
            case R.id.chat2_tv_right:
                initBoxDialog(view);
                break;
        }
    }
    public void initListener(){
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a new message object, so earlier list entries stay unchanged;
                // the adapter is notified and the input cleared after the add.
                message = new TelkMessage();
                message.bid= MyContext.orderMode.bid;
                message.uid = MyContext.orderMode.uid;
                message.time=new Date().toString();
                message.type= BUYER_TALKING;
                message.property="1";
                message.title= MyContext.orderMode.title;
                message.imgUrl=MyContext.orderMode.imgUrl;
                message.lastMsg=input.getText().toString();
                list.add(message);
                talkListAdapter.notifyDataSetChanged();
                input.setText("");
            }
        });
    }
}
