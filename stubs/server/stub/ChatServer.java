package stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stub of the chat servers on this machine: the chooser (socket.chat.example:9999, one JSON request
 * answered with the chat server's address) and the chat server itself (NUL-framed JSON commands). The
 * chat server keeps its state in memory: the logged-in connection of each user id, each user's queue
 * of offline messages, and the groups with their owner and members. It pings each connection, relays
 * chat and groupChat as notices to the receivers that are online and queues them for the others, and
 * answers every command from that state.
 */
public final class ChatServer {
    public static final int CHOOSER_PORT = 9999;
    public static final int CHAT_PORT = 8889;
    /** Seconds between the server's pings on each connection (the first is sent on connect). */
    public static final long PING_SECONDS = Long.getLong("stub.chat.ping", 30);

    /** One group: id, name, icon, owner and members (the owner first). */
    public static final class Group {
        public final int id;
        public String name, icon, owner;
        public final List<String> members = new CopyOnWriteArrayList<>();

        Group(int id) {
            this.id = id;
        }
    }

    private static final List<Connection> connections = new ArrayList<>();
    private static final Map<String, Connection> online = new LinkedHashMap<>();
    private static final Map<String, List<JSONObject>> offline = new LinkedHashMap<>();
    private static final Map<Integer, Group> groups = new LinkedHashMap<>();
    private static int lastGroupId;
    /** Every command received, oldest first, for tests to read (a client's ping as {"operation":"ping","id":..}). */
    public static final List<JSONObject> commands = new CopyOnWriteArrayList<>();
    private static boolean started;

    private ChatServer() {
    }

    /** Starts both servers once per class loader. */
    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        InetAddress local = InetAddress.getByName("127.0.0.1");
        ServerSocket chooser = new ServerSocket(CHOOSER_PORT, 50, local);
        ServerSocket chat = new ServerSocket(CHAT_PORT, 50, local);
        started = true;
        daemon("stub-chat-chooser", () -> accept(chooser, ChatServer::choose));
        daemon("stub-chat", () -> accept(chat, socket -> new Connection(socket).serve()));
    }

    /** Closes every connection and forgets users, queues and groups (tests call it before each start). */
    public static synchronized void reset() {
        for (Connection connection : connections) {
            close(connection.socket);
        }
        connections.clear();
        online.clear();
        offline.clear();
        groups.clear();
        commands.clear();
        lastGroupId = 0;
    }

    /** Closes the connection a user is logged in on, as a dropped network would. */
    public static synchronized void disconnect(String userId) {
        Connection connection = online.remove(userId);
        if (connection != null) {
            close(connection.socket);
        }
    }

    /** The user ids logged in now. */
    public static synchronized List<String> onlineUsers() {
        return new ArrayList<>(online.keySet());
    }

    /** A group by its number, or null. */
    public static synchronized Group group(int id) {
        return groups.get(id);
    }

    private interface SocketTask {
        void run(Socket socket) throws Exception;
    }

    private static void accept(ServerSocket server, SocketTask task) {
        while (true) {
            try {
                Socket socket = server.accept();
                daemon("stub-chat-connection", () -> {
                    try {
                        task.run(socket);
                    } catch (Exception e) {
                        close(socket);
                    }
                });
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void daemon(String name, Runnable body) {
        Thread thread = new Thread(body, name);
        thread.setDaemon(true);
        thread.start();
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** Reads one NUL-terminated frame; null at the end of the stream. */
    private static String readFrame(InputStream in) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != 0; ) {
            if (b < 0) {
                return null;
            }
            frame.write(b);
        }
        return new String(frame.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The chooser: one request {"operation":"chooseServer","appName":..} answered with the chat server. */
    private static void choose(Socket socket) throws Exception {
        try {
            JSONObject request = JSON.parseObject(readFrame(socket.getInputStream()));
            JSONObject answer = new JSONObject();
            if (request != null && "chooseServer".equals(request.getString("operation"))
                    && request.getString("appName") != null && !request.getString("appName").isEmpty()) {
                answer.put("state", "success");
                answer.put("host", "127.0.0.1");
                answer.put("port", CHAT_PORT);
            } else {
                answer.put("state", "fail");
                answer.put("errMsg", "bad chooseServer request");
            }
            OutputStream out = socket.getOutputStream();
            out.write((answer.toJSONString() + "\0").getBytes(StandardCharsets.UTF_8));
            out.flush();
        } finally {
            close(socket);
        }
    }

    /** One client connection of the chat server. */
    private static final class Connection {
        private final Socket socket;
        private String userId, name;

        Connection(Socket socket) {
            this.socket = socket;
        }

        void serve() throws Exception {
            synchronized (ChatServer.class) {
                connections.add(this);
            }
            daemon("stub-chat-ping", () -> {
                while (!socket.isClosed() && send("ping")) {
                    try {
                        Thread.sleep(PING_SECONDS * 1000);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            });
            InputStream in = socket.getInputStream();
            try {
                for (String frame; (frame = readFrame(in)) != null; ) {
                    JSONObject command;
                    try {
                        command = frame.equals("ping") ? new JSONObject() : JSON.parseObject(frame);
                    } catch (Exception e) {
                        continue;
                    }
                    if (frame.equals("ping")) {
                        command.put("operation", "ping");
                        command.put("id", userId);
                        commands.add(command);
                        continue;
                    }
                    commands.add(command);
                    JSONObject reply = handle(this, command);
                    if (reply != null) {
                        send(reply.toJSONString());
                    }
                }
            } finally {
                synchronized (ChatServer.class) {
                    connections.remove(this);
                    if (userId != null && online.get(userId) == this) {
                        online.remove(userId);
                    }
                }
                close(socket);
            }
        }

        /** Writes one frame; false when the connection is gone. */
        synchronized boolean send(String frame) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write((frame + "\0").getBytes(StandardCharsets.UTF_8));
                out.flush();
                return true;
            } catch (IOException e) {
                close(socket);
                return false;
            }
        }
    }

    private static JSONObject reply(String operation, String errMsg) {
        JSONObject reply = new JSONObject();
        reply.put("operation", operation);
        reply.put("state", errMsg == null ? "success" : "fail");
        if (errMsg != null) {
            reply.put("errMsg", errMsg);
        }
        return reply;
    }

    private static synchronized JSONObject handle(Connection from, JSONObject command) {
        String operation = command.getString("operation");
        if ("login".equals(operation)) {
            String id = command.getString("id");
            if (id == null || id.isEmpty()) {
                return reply(operation, "id is empty");
            }
            if (from.userId != null && online.get(from.userId) == from) {
                online.remove(from.userId);
            }
            Connection other = online.get(id);
            if (other != null && other != from) {
                JSONObject notice = new JSONObject();
                notice.put("operation", "notice");
                notice.put("type", "disconnect");
                notice.put("msg", "another user");
                other.send(notice.toJSONString());
                other.userId = null;
                // Only this side is closed: closing the socket while the client's last frames are
                // unread resets the connection, and the client may lose the notice with it.
                try {
                    other.socket.shutdownOutput();
                } catch (IOException e) {
                    close(other.socket);
                }
            }
            from.userId = id;
            from.name = command.getString("name");
            online.put(id, from);
            return reply(operation, null);
        }
        if (operation == null) {
            return null;
        }
        if (from.userId == null) {
            return reply(operation, "未登录");
        }
        switch (operation) {
            case "logout":
                online.remove(from.userId);
                from.userId = null;
                return reply(operation, null);
            case "getOfflineMsg":
                return offlineMessages(from.userId);
            case "chat":
                return chat(from, command);
            case "groupChat":
                return groupChat(from, command);
            case "newGroup":
                return newGroup(from, command);
            default:
                return groupCommand(from.userId, operation, command);
        }
    }

    private static JSONObject offlineMessages(String userId) {
        JSONArray one2one = new JSONArray();
        JSONArray group = new JSONArray();
        List<JSONObject> queue = offline.remove(userId);
        if (queue != null) {
            for (JSONObject notice : queue) {
                ("groupChat".equals(notice.getString("type")) ? group : one2one).add(notice.getJSONObject("record"));
            }
        }
        JSONObject reply = reply("getOfflineMsg", null);
        reply.put("one2oneRecords", one2one);
        reply.put("groupRecords", group);
        reply.put("one2oneRemain", 0);
        reply.put("groupRemain", 0);
        return reply;
    }

    /** Hands a notice to the receiver's connection, or to their offline queue. */
    private static void deliver(String receiver, String type, JSONObject record) {
        JSONObject notice = new JSONObject();
        notice.put("operation", "notice");
        notice.put("type", type);
        notice.put("record", record);
        Connection connection = online.get(receiver);
        if (connection == null || !connection.send(notice.toJSONString())) {
            offline.computeIfAbsent(receiver, k -> new ArrayList<>()).add(notice);
        }
    }

    private static JSONObject record(Connection from, JSONObject command, String listenerId) {
        JSONObject record = new JSONObject();
        record.put("content", command.getString("content"));
        record.put("talkerId", from.userId);
        record.put("talkerName", from.name);
        record.put("listenerId", listenerId);
        record.put("time", String.valueOf(System.currentTimeMillis()));
        record.put("msgId", command.getString("msgId"));
        return record;
    }

    private static JSONObject chat(Connection from, JSONObject command) {
        String listener = command.getString("listenerId");
        JSONObject reply = reply("chat", listener == null || listener.isEmpty() ? "listenerId is empty" : null);
        reply.put("msgId", command.getString("msgId"));
        if (listener != null && !listener.isEmpty()) {
            deliver(listener, "chat", record(from, command, listener));
        }
        return reply;
    }

    /** The group a command names by its number ("12"), or null. */
    private static Group group(JSONObject command) {
        try {
            return groups.get(Integer.parseInt(command.getString("groupId")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JSONObject groupChat(Connection from, JSONObject command) {
        Group group = group(command);
        boolean member = group != null && group.members.contains(from.userId);
        JSONObject reply = reply("groupChat", member ? null : "不是群成员");
        reply.put("msgId", command.getString("msgId"));
        reply.put("groupId", command.getString("groupId"));
        if (member) {
            for (String receiver : group.members) {
                if (!receiver.equals(from.userId)) {
                    JSONObject record = record(from, command, receiver);
                    record.put("groupId", group.id);
                    deliver(receiver, "groupChat", record);
                }
            }
        }
        return reply;
    }

    private static JSONObject newGroup(Connection from, JSONObject command) {
        Group group = new Group(++lastGroupId);
        group.name = command.getString("groupName");
        group.icon = command.getString("icon");
        group.owner = from.userId;
        group.members.add(from.userId);
        addMembers(group, userIds(command));
        groups.put(group.id, group);
        JSONObject reply = reply("newGroup", null);
        reply.put("groupId", String.valueOf(group.id));
        return reply;
    }

    private static List<String> userIds(JSONObject command) {
        JSONArray ids = command.getJSONArray("userIds");
        return ids == null ? new ArrayList<>() : ids.toJavaList(String.class);
    }

    private static void addMembers(Group group, List<String> userIds) {
        for (String id : userIds) {
            if (id != null && !group.members.contains(id)) {
                group.members.add(id);
            }
        }
    }

    /** The commands on an existing group, each by a member (kickout by the owner). */
    private static JSONObject groupCommand(String userId, String operation, JSONObject command) {
        Group group = group(command);
        String error = group == null ? "群不存在"
                : !group.members.contains(userId) && !"joinGroup".equals(operation) ? "不是群成员" : null;
        JSONObject reply = reply(operation, error);
        if (error != null) {
            return reply;
        }
        switch (operation) {
            case "getGById":
                JSONObject info = new JSONObject();
                info.put("groupId", String.valueOf(group.id));
                info.put("groupName", group.name);
                info.put("icon", group.icon);
                reply.put("group", info);
                break;
            case "getGUsers":
                JSONObject admin = new JSONObject();
                admin.put("userId", userId);
                admin.put("admin", userId.equals(group.owner) ? 1 : 0);
                reply.put("groupId", String.valueOf(group.id));
                reply.put("uids", new ArrayList<>(group.members));
                reply.put("admins", java.util.Collections.singletonList(admin));
                break;
            case "inviteToG":
                addMembers(group, userIds(command));
                break;
            case "joinGroup":
                addMembers(group, java.util.Collections.singletonList(userId));
                break;
            case "alterGroup":
                group.name = command.getString("groupName");
                reply.put("groupName", group.name);
                break;
            case "kickout":
                String kicked = command.getString("userId");
                if (!userId.equals(group.owner) || kicked == null || kicked.equals(userId)
                        || !group.members.remove(kicked)) {
                    return reply(operation, "踢人失败");
                }
                reply.put("userId", kicked);
                break;
            case "dropGroup":
            case "exitGroup":
                // The owner's drop ends the group; a member's drop or exit takes that member out,
                // and a group its owner leaves passes to the next member.
                group.members.remove(userId);
                if (group.members.isEmpty() || "dropGroup".equals(operation) && userId.equals(group.owner)) {
                    groups.remove(group.id);
                } else if (userId.equals(group.owner)) {
                    group.owner = group.members.get(0);
                }
                break;
            default:
                return reply(operation, "unknown operation");
        }
        return reply;
    }
}
