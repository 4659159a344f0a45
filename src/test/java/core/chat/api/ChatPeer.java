package core.chat.api;

import cn.pritera.sibufastshopping.TestKit;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;

/** The other user in the chat tests: a plain client of the stub chat server, speaking its frames. */
public final class ChatPeer implements AutoCloseable {
    private final Socket socket;
    private final LinkedBlockingQueue<JSONObject> frames = new LinkedBlockingQueue<>();

    public ChatPeer(String id, String name) throws Exception {
        socket = new Socket("127.0.0.1", stub.ChatServer.CHAT_PORT);
        Thread reader = new Thread(this::read, "chat-peer");
        reader.setDaemon(true);
        reader.start();
        send("{\"operation\":\"login\",\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"appName\":\"KuaiGou\"}");
        await("login");
    }

    /** A text message body as the app encodes it (its words double as its id). */
    public static String text(String words) {
        return new JSONObject(true).fluentPut("T", "T").fluentPut("C", words).fluentPut("ID", words).toJSONString();
    }

    /** Sends a message with this body to a user. */
    public void chat(String to, String body) throws Exception {
        send(new JSONObject(true).fluentPut("operation", "chat").fluentPut("listenerId", to)
                .fluentPut("msgId", "p" + System.nanoTime()).fluentPut("content", body).toJSONString());
    }

    /** Sends a message with this body to a group. */
    public void groupChat(int groupId, String body) throws Exception {
        send(new JSONObject(true).fluentPut("operation", "groupChat").fluentPut("groupId", String.valueOf(groupId))
                .fluentPut("msgId", "p" + System.nanoTime()).fluentPut("content", body).toJSONString());
    }

    public void send(String json) throws Exception {
        synchronized (socket) {
            socket.getOutputStream().write((json + "\0").getBytes(StandardCharsets.UTF_8));
            socket.getOutputStream().flush();
        }
    }

    /** The next frame with this operation (others are skipped), while the app's main looper runs. */
    public JSONObject await(String operation) {
        JSONObject[] found = new JSONObject[1];
        TestKit.until(operation + " frame", () -> {
            for (JSONObject frame; (frame = frames.poll()) != null; ) {
                if (operation.equals(frame.getString("operation"))) {
                    found[0] = frame;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The body of the next message relayed to this user. */
    public JSONObject received() {
        return JSON.parseObject(await("notice").getJSONObject("record").getString("content"));
    }

    private void read() {
        try {
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            for (int b; (b = in.read()) >= 0; ) {
                if (b != 0) {
                    frame.write(b);
                    continue;
                }
                String text = new String(frame.toByteArray(), StandardCharsets.UTF_8);
                frame.reset();
                if (text.equals("ping")) {
                    send("ping");
                } else {
                    frames.add(JSON.parseObject(text));
                }
            }
        } catch (Exception e) {
            // closed
        }
    }

    @Override
    public void close() throws Exception {
        socket.close();
    }
}
