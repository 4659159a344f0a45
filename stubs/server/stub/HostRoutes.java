package stub;

/**
 * Stub of the backend paths of the host shell: version check, plug-in list and files, installer statistics, exception log, location upload.
 */
public final class HostRoutes {
    private HostRoutes() {
    }

    static void register() {
    }
}
