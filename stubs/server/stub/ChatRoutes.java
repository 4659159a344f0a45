package stub;

/**
 * Stub of the backend paths of the chat's HTTP calls (ChatHttp: seller info, check mobile).
 */
public final class ChatRoutes {
    private ChatRoutes() {
    }

    static void register() {
    }
}
