/*
 * Keeps the chat connection alive with a re-armed wake-up alarm. Each instance registers itself as
 * a receiver for an action made unique by a random stamp and sets an exact elapsed-realtime alarm
 * 90 seconds ahead. Each broadcast re-arms the alarm and then checks the chat state.
 * checkConnectState does nothing when logged in, re-logs in when connected but not logged in, and
 * otherwise starts SixinChatService and checks the network. startKeepAlive and stopKeepAlive post
 * their work to the main thread, so registration, alarm setup and cancel run there in call order.
 */
package core.chat.api;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import core.chat.api.socket.SixinChatService;
import core.chat.utils.netstate.XQNetworkStateReceiver;

import java.util.UUID;

public class KeepAlive extends BroadcastReceiver {
	protected String TAG=getClass().getName();

    /**
     * The instance stamp is appended after a dot, so each instance's alarm matches only its own
     * receiver.
     */
    public static final String ACTION_KEEP_ALIVE="core.chat.api.action_keep_alive";
    /**  保活时间间隔：90秒 */
    public static final int ALIVE_INTERVAL=60000*3/2;
    private Handler oshandler=new Handler(Looper.getMainLooper());
    public  String ACTION_STAMP=UUID.randomUUID().toString();
    /**
     * Set by the constructor's registration. Start and stop consult it so the receiver is never
     * registered twice or unregistered when not registered.
     */
    private boolean regist=false;
    private Context context;

    public KeepAlive(Context ctx){
        context=ctx;
        IntentFilter insmeid=new IntentFilter(ACTION_KEEP_ALIVE+"."+ACTION_STAMP);
        context.getApplicationContext().registerReceiver(this, insmeid);
        regist=true;
    }

    protected void le(String msg){
        SL.e(TAG, msg);
    }

    /**
     * 开始保活操作
     */
    public void startKeepAlive(){
        // The alarm is set and cancelled on the main thread, whichever thread built this object.
        oshandler.post(new Runnable() {
            @Override
            public void run() {
                if(!regist){
                    context.getApplicationContext().registerReceiver(KeepAlive.this, new IntentFilter(ACTION_KEEP_ALIVE+"."+ACTION_STAMP));
                    regist=true;
                }
                setAlarm();
            }
        });
        le("startKeepAlive启动");
    }

    @SuppressLint("NewApi")
	private void setAlarm(){
        try {
            AlarmManager alm=(AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

            Intent intent=new Intent();
            intent.setAction(ACTION_KEEP_ALIVE+"."+ACTION_STAMP);

            // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent for the same
            // action. Each setAlarm therefore replaces the pending alarm, and stopKeepAlive can
            // rebuild it in order to cancel it.
            PendingIntent pi=PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // From KitKat, set may be batched by the system, so setExact is used there to hold the
            // 90-second spacing.
            if (Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT) {
                alm.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()+ALIVE_INTERVAL, pi);
            } else {
                alm.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()+ALIVE_INTERVAL, pi);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束保活
     */
    public void stopKeepAlive(){
        oshandler.post(new Runnable() {
            @Override
            public void run() {
                if(regist){
                    context.getApplicationContext().unregisterReceiver(KeepAlive.this);
                    regist=false;
                }
                try {
                    AlarmManager am=(AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
                    Intent intent=new Intent();
                    intent.setAction(ACTION_KEEP_ALIVE+"."+ACTION_STAMP);
                    PendingIntent pi=PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    am.cancel(pi);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        le("stop keepalive");
    }

    protected void onHandleIntent(Intent intent) {
        String action=intent.getAction();
        // Broadcasts for other stamps are ignored. The alarm is one-shot, so re-arming here is
        // what makes it repeat.
        if ((ACTION_KEEP_ALIVE+"."+ACTION_STAMP).equals(action)) {
            le("keep alive.."+action);
            setAlarm();
        }
    }

	@Override
	public void onReceive(Context context, Intent intent) {
		onHandleIntent(intent);
        // Runs on every broadcast, after the alarm has been re-armed.
        checkConnectState();
	}
    /**
     * 检查聊天服务状态并处理
     */
    public void checkConnectState(){
    //检查是否登录 是否已经连接服务器
        boolean isLogin=SixinChatAPI.getInstance().getLoginState();
        if(isLogin){
            SL.i(TAG, "登录状态，无需启动聊天服务");

        }else{
            if(SixinChatAPI.getInstance().isConnected){
                SL.i(TAG, "聊天服务已是连接状态-执行重新登录操作");
                //重新应该做后台连接的再登录操作
                SixinChatAPI.getInstance().reLogin();
            }else{
                le("服务未连接，启动服务连接");
                context.startService(new Intent(context, SixinChatService.class));
                //检查网络
                XQNetworkStateReceiver.checkNetworkState(context);
            }
        }
    }
}
