package stub;

/**
 * Stub of the backend paths of orders and payment: confirm order, consignee, range check, submit, pay orders, order lists and details, message box.
 */
public final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register() {
    }
}
