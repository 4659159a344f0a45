package core.chat.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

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

    public void send(String json) throws Exception {
        synchronized (socket) {
            socket.getOutputStream().write((json + "\0").getBytes(StandardCharsets.UTF_8));
            socket.getOutputStream().flush();
        }
    }

    /** The next frame with this operation (others are skipped); fails after 10 s. */
    public JSONObject await(String operation) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        for (JSONObject frame; (frame = frames.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
            if (operation.equals(frame.getString("operation"))) {
                return frame;
            }
        }
        throw new AssertionError("no " + operation + " frame");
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
