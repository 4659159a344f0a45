/*
 * Runs as an Android service that owns the chat socket. It registers on the default EventBus, and
 * its onEventAsync handlers take connect and disconnect requests, outgoing commands and received
 * frames on EventBus background threads rather than the posting thread. connect builds a pipeline
 * that encodes outgoing strings, splits incoming bytes at NUL, decodes them and hands each frame
 * to ClientHandler. Once connected it stores the channel, sets the API's isConnected flag and asks
 * the API to log in again. A network observer, registered on the first start command, asks the API
 * to connect when the network comes up while isConnected is false.
 */
package core.chat.api.socket;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import core.chat.api.DispathEventManager;
import core.chat.api.SL;
import core.chat.api.SixinChatAPI;
import core.chat.api.apievent.CommandEvent;
import core.chat.api.apievent.ConnectServerEvent;
import core.chat.api.apievent.ReceiveCommandEvent;
import core.chat.api.imevent.IM_LoginEvent;
import core.chat.api.socket.bootstrap.Bootstrap;
import core.chat.api.socket.buffer.ByteBuf;
import core.chat.api.socket.buffer.Unpooled;
import core.chat.api.socket.channel.Channel;
import core.chat.api.socket.channel.ChannelFuture;
import core.chat.api.socket.channel.ChannelFutureListener;
import core.chat.api.socket.channel.ChannelInitializer;
import core.chat.api.socket.channel.ChannelOption;
import core.chat.api.socket.channel.EventLoopGroup;
import core.chat.api.socket.channel.nio.NioEventLoopGroup;
import core.chat.api.socket.channel.socket.SocketChannel;
import core.chat.api.socket.channel.socket.nio.NioSocketChannel;
import core.chat.api.socket.handler.codec.DelimiterBasedFrameDecoder;
import core.chat.api.socket.handler.codec.string.StringDecoder;
import core.chat.api.socket.handler.codec.string.StringEncoder;
import core.chat.utils.netstate.XQNetChangeObserver;
import core.chat.utils.netstate.XQNetWorkUtil;
import core.chat.utils.netstate.XQNetworkStateReceiver;

import de.greenrobot.event.EventBus;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

/**
 * 思信即时通讯后台service
 */

public class SixinChatService extends Service {

    /**
     * Set only by connect's listener after a successful connect and cleared by disConnectServer;
     * the command handler writes to it.
     */
    Channel channel;
    /**
     * Kept after disConnectServer, so a completed connect still reports isSuccess(); the null
     * check on channel is what stops writes after a disconnect.
     */
    ChannelFuture channelFuture;//远程通道
    public boolean isConnectting; //标识是否在连接
    private String TAG = getClass().getName();

    private void le(String msg) {
        SL.e(TAG, msg);
    }

    //后台执行操作
    public void onEventAsync(ReceiveCommandEvent event) {

        //接受完整call
        if (event.msg != null) {
            // Runs on an EventBus background thread rather than the socket thread that posted the
            // frame, so dispatching does not hold up reading; a null frame is dropped.
            DispathEventManager.dispatchEvent(event.msg);
        }
    }

    //后台执行操作
    public void onEventAsync(ConnectServerEvent event) {
        le("收到ConnectServerEvent：" + event.toString());
        //连接服务器
        if (event.flag == ConnectServerEvent.FLAG_CONNECT) {
            this.connect(event.IP, event.Port);
        } else {
            // Any flag other than FLAG_CONNECT is handled as a disconnect.
            this.disConnectServer();
        }
    }

    //后台执行操作
    public void onEventAsync(CommandEvent commandEvent) {
        le("即将发送命令" + commandEvent.toString());

        if (channelFuture != null && channelFuture.isSuccess()) {
            //发送命令
            if (channel == null) {
                le("命令发送失败！channel=" + channel + " isConnectting=" + isConnectting);
            } else {
                // No NUL terminator is added here, unlike ClientHandler's ping reply; the command
                // goes out exactly as getCmd() returns it.
                channel.writeAndFlush(commandEvent.getCmd());
                le("命令发送完成！");

            }

        } else {
            le("socket服务器未连接！");
        }
    }


    //断开通道
    private void disConnectServer() {


        try {
            // Cleared before closing so that a failure while closing still leaves connect free to
            // run again.
            isConnectting = false;
            if (channelFuture != null) {
                // Closing completes the channel's close future, whose listener in connect shuts
                // down that connection's event loop group.
                channelFuture.channel().close();//断开通道
                channel = null;
                le("disConnectServer-连接状态：" + channelFuture.isSuccess());
            } else {
                le("disConnectServer-未连接channelFuture" + channelFuture);
            }

        } catch (Exception e) {
            le("断开socket连接发生异常！！");
            e.printStackTrace();
        }
        // Subscribers that register later no longer receive the last sticky IM_LoginEvent.
        EventBus.getDefault().removeStickyEvent(IM_LoginEvent.class);
        // Reached on every path, including when closing threw or no connect ever happened.
        SixinChatAPI.getInstance().isConnected = false;

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        unRegisterNetworkStateReceiver();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        registerNetObserver();
        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again, so registerNetObserver can run more than once.
        return Service.START_STICKY;
    }

    //连接服务器
    synchronized public void connect(final String host, final int port) {
        // connect is synchronized, so a second call waits for the first to leave before reading
        // this flag.
        if (isConnectting) {
            le("connect..在连接中了!!");
            return;
        } else {
            isConnectting = true;
        }

        // The connect listener sets isConnected a moment after the channel is up, so a live channel
        // also counts: a second connect request meanwhile must not open a second connection.
        if (SixinChatAPI.getInstance().isConnected || channelFuture != null && channelFuture.channel().isActive()) {
            le("connect..socket已连接成功!!");
            return;
        }

        SL.i(getClass().getName(), "connect come in!CONNECT_PROCESSORING!");

        // Each attempt gets its own event loop group, shut down either in the catch below or when
        // this connection's channel closes.
        final EventLoopGroup group = new NioEventLoopGroup();
        // The JVM-wide properties set first in this try steer address choice toward IPv4 for every
        // socket in the process, and they are set before the InetSocketAddress below resolves the
        // host.
        try {
            //client side

            System.setProperty("java.net.preferIPv4Stack", "true");
            System.setProperty("java.net.preferIPv6Addresses", "false");

            Bootstrap b = new Bootstrap();
            b.group(group);
            b.channel(NioSocketChannel.class);
            // SO_KEEPALIVE lets TCP probe an idle connection; TCP_NODELAY turns off Nagle's
            // algorithm so short commands are sent without waiting to be batched.
            b.option(ChannelOption.SO_KEEPALIVE, true);
            b.option(ChannelOption.TCP_NODELAY, true);

            //设置远程地址
            b.remoteAddress(new InetSocketAddress(host, port));

            //设置处理器
            b.handler(new ChannelInitializer<SocketChannel>() //客户端用SocketChannel
            {
                ByteBuf delimiter = Unpooled.copiedBuffer("\0".getBytes());

                @Override
                public void initChannel(SocketChannel ch) throws Exception {
                    // Inbound data passes the frame decoder before StringDecoder, so text is
                    // decoded only from whole frames, each cut at a NUL byte and at most 1024 *
                    // 100 = 102400 bytes long; outbound strings pass only through StringEncoder.
                    ch.pipeline().addLast(
                            new StringEncoder(),
                            new DelimiterBasedFrameDecoder(1024 * 100, delimiter),
                            new StringDecoder(),
                            new ClientHandler());
                }
            });

            // Start the connection attempt.
            channelFuture = b.connect().sync();
            // sync() above blocks until the attempt completes and throws if it failed, which lands
            // in the catch; the listeners are therefore added to a future that is already
            // complete.
            channelFuture.channel().closeFuture().addListener(new ChannelFutureListener() {
                @Override
                public void operationComplete(ChannelFuture future) throws Exception {
                    // Frees this connection's event loop threads once its channel closes, whether
                    // through disConnectServer, the server or an error.
                    group.shutdownGracefully();
                }
            });
            channelFuture.addListener(new ChannelFutureListener() {
                @Override
                public void operationComplete(ChannelFuture future) throws Exception {
                    if (future.isSuccess()) {
                        SocketAddress sa = future.channel().remoteAddress();
                        if (sa != null) {
                            SL.e(getClass().getName(), "netty server connected success! host:" + sa.toString());
                            //连接成功 重置连接通道
                            channel = future.channel();
                            SixinChatAPI.getInstance().isConnected = true;
                            SixinChatAPI.getInstance().reLogin();
                        } else {
                            SL.e(getClass().getName(), "netty server connected failed! host:" + sa);
                            if (future.cause() != null) {
                                future.cause().printStackTrace();
                            }
                            // Blocks this listener until the channel closes, then asks the API for
                            // a fresh connection.
                            future.channel().closeFuture().sync();
                            SixinChatAPI.getInstance().connect();//重连
                        }

                    } else {
                        SL.i(getClass().getName(), "netty server attemp failed! host:" + future.channel().remoteAddress());
                        future.cause().printStackTrace();
                        // Waits for the channel to close but, unlike the branch above, starts no
                        // reconnect.
                        future.channel().closeFuture().sync();
                    }
                }
            });

        } catch (Exception e) {
            le("连接socket服务器发生异常！");
            e.printStackTrace();
            // Needed here because when sync() threw, the close listener that would shut the group
            // down was never added.
            group.shutdownGracefully();
        } finally {
            le("连接socket服务器操作完成！isConnectting=" + isConnectting);
            // Runs on every exit from the try, so the flag is cleared after success and failure
            // alike.
            isConnectting = false;
        }

    }

    //网络状态观察者
    private SixinServiceNetChngeOberver xqOberver = null;

    /**
     * ==============================================================================================
     * 监听手机网络的变化
     * ==============================================================================================
     */
    public class SixinServiceNetChngeOberver extends XQNetChangeObserver {


        @Override
        public void onConnect(XQNetWorkUtil.NetType type) {
            super.onConnect(type);

            // The switch only logs which network came up; every case, the default included, then
            // reaches the reconnect check.
            switch (type) {
                case WIFI:
                    SL.e(TAG, "xq_service提示：WIFI连接!");
                    break;
                case CMWAP:
                    SL.e(TAG, "xq_service提示：中国移动GPRS网络!");
                    break;
                case CMNET:
                    SL.e(TAG, "xq_service提示：中国移动2/3/4G网络!");
                    break;
                case GWAP_3:
                    SL.e(TAG, "xq_service提示：中国联通GPRS网络!");
                    break;
                case GNET_3:
                    SL.e(TAG, "xq_service提示：中国联通2/3/4G网络!");
                    break;
                case CTNET:
                    SL.e(TAG, "xq_service提示：中国电信2/3/4G网络!");
                    break;
                case CTWAP:
                    SL.e(TAG, "xq_service提示：中国电信GPRS网络!");
                    break;
                default:
                    SL.e(TAG, "xq_service提示：网络已连接!");
                    break;
            }

            //网络可用且未连接时重新连接
            if (XQNetWorkUtil.isNetworkAvailable(SixinChatService.this) && !SixinChatAPI.getInstance().isConnected) {
                // Reconnects through the API rather than calling connect here, and only when the
                // network is usable and isConnected is false.
                SixinChatAPI.getInstance().connect();
            }
        }

        @Override
        public void onDisConnect() {
            // Losing the network does nothing here beyond the base class; a dropped socket is
            // reported by ClientHandler's channelInactive instead.
            super.onDisConnect();
        }
    }

    /**
     * 注册网络变化的监听器
     * xq_service
     */
    public void registerNetObserver() {

        // The null check keeps repeated onStartCommand calls from registering the receiver and
        // observer more than once.
        // The observer goes in before the receiver: the receiver may be handed the current network
        // state (the sticky broadcast) while it registers, and that state starts the first connect.
        if (xqOberver == null) {
            xqOberver = new SixinServiceNetChngeOberver();
            //观察
            XQNetworkStateReceiver.registerObserver(xqOberver);
            XQNetworkStateReceiver.registerNetworkStateReceiver(this);
            SL.e(TAG, "注册一个网络状态监听");
        }

    }

    /**
     * 取消网络改变的监听器
     */
    public void unRegisterNetworkStateReceiver() {
        // xqOberver is still null here if onStartCommand never ran, and it is not reset
        // afterwards.
        XQNetworkStateReceiver.removeRegisterObserver(xqOberver);
        XQNetworkStateReceiver.unRegisterNetworkStateReceiver(this);
    }
}
