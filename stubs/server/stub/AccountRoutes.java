package stub;

/**
 * Stub of the backend paths of the account: codes, register, login, password, profile, points.
 */
public final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register() {
    }
}
