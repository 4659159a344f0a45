/*
 * Handles taps on a voice chat bubble: sent voices play straight from their local file, while
 * received voices play, show a toast or are downloaded, depending on the message's processing
 * status. The constructor parses the message's JSON body into a VoiceMessageBody and fixes the
 * local File once, and playVoice, showAnimation and stopAnimation then share that file and the
 * icon's AnimationDrawable. A failed received voice is fetched into that same file with the shared
 * async HTTP client. After that the message is saved, the adapter is refreshed and playback
 * starts. The static fields keep the listener and message most recently started by playVoice.
 */
package core.chat.onclicklistener;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.pritera.sibufastshopping.R;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.FileAsyncHttpResponseHandler;

import core.chat.api.SL;
import core.chat.api.SixinChatAPI;
import core.chat.api.message.SixinMessage;
import core.chat.api.message.VoiceMessageBody;
import core.chat.utils.UploadMessageTool;

import java.io.File;

import org.apache.http.Header;

public class VoicePlayClickListener2 implements View.OnClickListener {

    SixinMessage message;
    VoiceMessageBody voiceBody;
    ProgressBar down_pb;
    private ImageView voiceIconView, iv_read_status;
    private AnimationDrawable voiceAnimation = null;
    private Context context;
    private File voiceFile;
    String TAG;
    // 记录播放监听
    public static VoicePlayClickListener2 currentPlayListener = null;
    /**
     * Set together with currentPlayListener only in playVoice, after playback has been requested;
     * nothing here clears either of them, so they keep the last values.
     */
    public static SixinMessage currentMessage = null;
    RecyclerView.Adapter adapter;

    public VoicePlayClickListener2(SixinMessage message, ImageView v, ProgressBar pb, ImageView iv_read_status, RecyclerView.Adapter adapter, Context context) {
        TAG = getClass().getName();
        if (message.getDirect().intValue() == SixinMessage.Direct.RECEIVE.ordinal()) {
            SL.e("接收消息：" + message.getDealStatus());
        }
        this.message = message;
        // The body must be JSON carrying a local URL, because voiceFile is built from it below and
        // File's constructor throws NullPointerException on a null path.
        this.voiceBody = JSON.parseObject(message.getMessagebody(), VoiceMessageBody.class);
        this.iv_read_status = iv_read_status;
        this.adapter = adapter;
        this.voiceIconView = v;
        this.down_pb = pb;
        this.context = context;
        voiceFile = new File(voiceBody.getLocalUrl());
    }

    public void playVoice(String filePath) {
        // The check uses voiceFile, not filePath; every caller here passes
        // voiceBody.getLocalUrl(), which is the same path. If the file is missing, there is no
        // animation, no playback and no read acknowledgement.
        if (!checkVoiceFile()) return;
        showAnimation();
        // When playback ends, the completion callback restores the idle icon and has the API stop
        // the player.
        SixinChatAPI.getInstance().startPlayVoice(filePath, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopAnimation();
                SixinChatAPI.getInstance().stopPlayVoice();
            }
        });
        currentPlayListener = this;
        currentMessage = message;
        // Only received messages not yet acknowledged are marked read and persisted, so replaying
        // a message or playing a sent one does not save it again.
        if (!message.getIsAcked() && message.getDirect() == SixinMessage.Direct.RECEIVE.ordinal()) {
            message.setIsAcked(true);
            if (iv_read_status != null && iv_read_status.getVisibility() == View.VISIBLE) {
                iv_read_status.setVisibility(View.GONE);
            }
            SixinChatAPI.getInstance().saveSixinMessage(message);
        }
    }

    private void showAnimation() {
        // 播放动画
        if (message.getDirect().intValue() == SixinMessage.Direct.RECEIVE.ordinal()) {
            voiceIconView.setImageResource(R.anim.chat_receive_voice_anim);
        } else {
            voiceIconView.setImageResource(R.anim.chat_send_voice_anim);
        }
        // The cast relies on both animation resources inflating to an AnimationDrawable. That
        // drawable is kept in voiceAnimation so stopAnimation can stop the same instance.
        voiceAnimation = (AnimationDrawable) voiceIconView.getDrawable();
        voiceAnimation.start();
    }

    public void stopAnimation() {
        // voiceAnimation is assigned only in showAnimation, so this must run after a playVoice
        // call that got past the file check.
        voiceAnimation.stop();
        if (message.getDirect().intValue() == SixinMessage.Direct.RECEIVE.ordinal()) {
            voiceIconView.setImageResource(R.mipmap.ic_chat_weixin_receive_voice_default);
        } else {
            voiceIconView.setImageResource(R.mipmap.ic_chat_weixin_send_voice_default);
        }
        SL.i(TAG, "停止语音动画完成！");
    }

    @Override
    public void onClick(View v) {
        //发送的消息：直接播放即可
        if (message.getDirect() == SixinMessage.Direct.SEND.ordinal()) {
            playVoice(voiceBody.getLocalUrl());
        } else {
            //接收的消息：1.处理状态，2.是否为文件
            if (message.getDealStatus() == SixinMessage.DealStatus.DEALOK.ordinal()) {
                //播放语音
                if (checkVoiceFile()) {
                    playVoice(voiceBody.getLocalUrl());
                } else {
                    SL.e(TAG, "file not exist");
                }
            }

            // These status checks are separate ifs rather than else-ifs. DEALFAIL is tested last,
            // so a message switched to DEALOK inside that branch does not also match the DEALOK
            // test during the same click and play twice.
            if (message.getDealStatus() == SixinMessage.DealStatus.DEALING.ordinal()) {
                Toast.makeText(context, "正在下载语音，稍后点击", Toast.LENGTH_LONG).show();
            }

            if (message.getDealStatus() == SixinMessage.DealStatus.DEALFAIL.ordinal()) {
                // The file is already on disk although marked failed: the message becomes DEALOK,
                // is saved and the voice plays.
                if (checkVoiceFile()) {
                    message.setDealStatus(SixinMessage.DealStatus.DEALOK.ordinal());
                    SixinChatAPI.getInstance().saveSixinMessage(message);
                    playVoice(voiceBody.getLocalUrl());
                } else {
                    if (down_pb != null) {
                        down_pb.setVisibility(View.VISIBLE);
                    }
                    // Downloads into voiceFile. On success the message becomes DEALOK, is saved,
                    // the list is refreshed and the voice plays. On failure the progress bar is
                    // hidden, it is logged and the status stays DEALFAIL, so a later click tries again.
                    UploadMessageTool.client.get(context, voiceBody.getServerUrl(), new FileAsyncHttpResponseHandler(voiceFile) {
                        @Override
                        public void onSuccess(int i, Header[] headers, File file) {
                            SL.e(TAG, "onSuccess--statusCode=" + i + " file=" + file);
                            message.setDealStatus(SixinMessage.DealStatus.DEALOK.ordinal());
                            if (down_pb != null) {
                                down_pb.setVisibility(View.GONE);
                            }
                            SixinChatAPI.getInstance().saveSixinMessage(message);
                            // The whole list is refreshed so the row bound to this message picks
                            // up its new status.
                            adapter.notifyDataSetChanged();
                            // 播放语音
                            playVoice(voiceBody.getLocalUrl());
                        }

                        @Override
                        public void onProgress(long bytesWritten, long totalSize) {
                            super.onProgress(bytesWritten, totalSize);
                            // Progress is only logged; the visible indicator is the indeterminate
                            // down_pb shown before the request.
                            SL.e(TAG, "onProgress--bytesWritten=" + bytesWritten + " totalSize=" + totalSize + "  %=" + bytesWritten / totalSize);
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, Throwable throwable, File file) {
                            SL.e(TAG, "onFailure--statusCode=" + i + " throwable=" + throwable + "  file=" + file);
                            if (down_pb != null) {
                                down_pb.setVisibility(View.GONE);
                            }
                            deleteTargetFile();
                        }
                    });
                }
            }
        }
    }

    private boolean checkVoiceFile() {
        // exists() alone would also accept a directory at the path; isFile() requires a regular
        // file before playback or a skipped download.
        if (voiceFile.exists() && voiceFile.isFile()) {
            return true;
        } else {
            return false;
        }
    }
}
