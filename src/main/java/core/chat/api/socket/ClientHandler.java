/*
 * Handles the socket pipeline's inbound events after string decoding. A frame equal to ping is
 * answered with ping plus a NUL byte and marks the API connected; any other frame is posted on the
 * default EventBus as a ReceiveCommandEvent; a closed channel makes the API disconnect.
 */
package core.chat.api.socket;

import core.chat.api.SL;
import core.chat.api.SixinChatAPI;
import core.chat.api.apievent.ReceiveCommandEvent;
import core.chat.api.socket.channel.ChannelHandlerContext;
import core.chat.api.socket.channel.ChannelInboundHandlerAdapter;

import de.greenrobot.event.EventBus;

/**
 * 服务器的处理器
 */

public class ClientHandler extends ChannelInboundHandlerAdapter
{

    private String TAG = getClass().getName();
    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception// 连接断开时通知断开
    {
        super.channelInactive(ctx);
        SL.e(TAG, "socket连接已断开！！！！！！！！！");
        SixinChatAPI.getInstance().disConnect();
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception
    {
            SL.i(TAG, "channelActive");
    }
    @Override
    public void channelRead(ChannelHandlerContext ctx,Object msg) throws Exception // 连接后可以接收服务器的消息;
    {
        if (msg.equals("ping")) { //心跳
            // The NUL byte ends the reply's frame, matching the delimiter that SixinChatService's
            // pipeline splits on.
            ctx.writeAndFlush("ping\0");
            SixinChatAPI.getInstance().isConnected = true;
        } else { //其他命令
            EventBus.getDefault().post(new ReceiveCommandEvent(msg));
        }
        SL.i(TAG, "收到服务器的消息msg:\n" + msg);
    }
    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception { //捕捉异常
        cause.printStackTrace();
        // The exception is printed and the channel closed; it is not passed further down the
        // pipeline.
        ctx.close();
    }

}
