/*
 * Splash screen that restores a saved buyer session and asks for GPS if it is off. After a
 * one-second delay it runs go, which starts DownloadService and opens the map screen through
 * GaoDeActivity.jump before finishing. Each path through the GPS check ends by posting go on the
 * handler: directly when GPS is on, or once the dialog is cancelled or refused, or once the
 * location settings screen returns. onDestroy removes a pending go so it does not run after the
 * activity is gone. Outside debug builds the device IMEI is also reported.
 */
package cn.pritera.sibufastshopping.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.context.SFManager;
import cn.pritera.sibufastshopping.net.FastHttp;
import cn.pritera.sibufastshopping.uitl.DownloadService;

import com.chat.utils.BaseActivity;

import core.chat.log.L;
import cn.pritera.sibufastshopping.http.SystemHttp;

public class StartActivity extends BaseActivity {

    private Handler handler = new Handler();
    /**
     * Delay in milliseconds used on every path before go runs.
     */
    long delayTime = 1000;
    private Runnable go = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent(StartActivity.this, DownloadService.class);
            intent.putExtra("urlStr","vvv");
            startService(intent);

            GaoDeActivity.jump(StartActivity.this,null);
            // Finishing takes the splash off the back stack, so Back from the map screen does not
            // return here.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        initBuy();
        openGPSSettings();
        if(!L.debug)
            sendSystemInstallerInfo();
    }

    private void sendSystemInstallerInfo() {
        // Any exception here, such as from the package lookup, is printed and swallowed so startup
        // continues.
        try {
            String imei = SystemHttp.getDeviceIMEI(this);//设备IMEI号
            String moblel = android.os.Build.MODEL + "#" + android.os.Build.DEVICE;//手机的型号
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            String versionCode  = "" + pi.versionCode;
            FastHttp.getInstance().fastStaticsInstall(imei, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initBuy() {
        // The buyer is initialised only when the "save" preferences hold a non-empty token; a
        // missing token reads as the empty default and is skipped.
        String token = getSharedPreferences("save", MODE_PRIVATE).getString("token", "");
        if (!token.equals("")) {
            SFManager.getInstance().initBuyer(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reached on return from the location settings opened below; request and result codes are
        // not checked, so the splash goes on whether or not GPS was turned on.
        handler.postDelayed(go, delayTime);
    }

    private void openGPSSettings() {
        LocationManager alm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        if (alm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            handler.postDelayed(go, delayTime);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("确认")
                .setMessage("开启GPS功能，定位更准确哦！")
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        handler.postDelayed(go, delayTime);
                    }
                })
                .setPositiveButton("享受优质", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 0); // 此为设置完成后返回到获取界面
                    }
                })
                .setNegativeButton("残忍拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.postDelayed(go, delayTime);
                    }
                });
        builder.show();
    }

    @Override
    protected void onDestroy() {
        // Removes a go that is still pending, so it cannot start the service or the next screen
        // after this activity is destroyed.
        handler.removeCallbacks(go);
        super.onDestroy();
    }
}
