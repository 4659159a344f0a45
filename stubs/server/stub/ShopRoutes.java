package stub;

/**
 * Stub of the backend paths of the home map and shops: nearby agents, seller info, shop goods, goods detail, nearby users, buyer info.
 */
public final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register() {
    }
}
