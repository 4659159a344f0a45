package stub;

/**
 * Stub of the chat servers on this machine: the chooser (socket.chat.example:9999, one JSON request
 * answered with the chat server's address) and the chat server itself (NUL-framed JSON commands).
 */
public final class ChatServer {
    public static final int CHOOSER_PORT = 9999;
    public static final int CHAT_PORT = 8889;

    private ChatServer() {
    }

    /** Starts both servers once per class loader. */
    public static synchronized void start() throws Exception {
    }
}
