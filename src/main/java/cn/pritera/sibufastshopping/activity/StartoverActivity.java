/*
 * Alternate splash that shows its layout for two seconds, then starts DownloadService, opens
 * MainActivity and finishes itself; leaving earlier cancels all of this.
 */
package cn.pritera.sibufastshopping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import cn.pritera.sibufastshopping.MainActivity;
import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.uitl.DownloadService;
import cn.pritera.sibufastshopping.uitl.MapManager;

import com.baidu.mapapi.model.LatLng;
import com.chat.utils.BaseActivity;

public class StartoverActivity extends BaseActivity {
    private boolean isFirstLoc = true; // 是否首次定位
    public LatLng myLatlng=null;
    public MapManager mMannager;
    boolean start = true;
    private final Handler mHandler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startover);

        // The runnable is anonymous and keeps no reference, so it is cancelled in onDestroy by
        // clearing everything on the handler.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {

                Intent localIntent = new Intent(StartoverActivity.this, DownloadService.class);
                localIntent.putExtra("urlStr", "vvv");
                startService(localIntent);

                Intent i = new Intent(StartoverActivity.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        },2000);

    }


    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, so leaving before the delay
        // keeps MainActivity from being opened later.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
