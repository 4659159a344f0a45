package stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stub of the backend paths of the host shell: version check with the plug-in list, plug-in and app
 * APK files, installer statistics, install statistics, exception log, location upload. State is
 * seeded from stubs/data/host.json; the plug-in APKs are the stand-ins the build packs into
 * target/plugins, and the app APK is the app's own package that aapt writes (target/resources.ap_).
 */
public final class HostRoutes {
    /** The app version on offer: versionNum, version, forceUpdate, updateDesc, and updateUrl if set. */
    public static JSONObject app;
    /** The plug-in list on offer; null gives an answer without one (code "1"). */
    public static JSONArray pluginList;
    /** Installer and install statistics reports received, as their parameters. */
    public static final List<Map<String, String>> installs = new CopyOnWriteArrayList<>();
    /** Exception logs received, as their parameters. */
    public static final List<Map<String, String>> exceptionLogs = new CopyOnWriteArrayList<>();
    /** The last coordinates uploaded per user id: {longitude, latitude}. */
    public static final Map<String, String[]> coordinates = new ConcurrentHashMap<>();

    private static final File PLUGIN_DIR = new File(System.getProperty("stub.plugins", "target/plugins"));
    private static final File APP_APK = new File(PLUGIN_DIR.getParentFile(), "resources.ap_");

    private HostRoutes() {
    }

    /** Back to the seed state. */
    public static void reset() {
        JSONObject seed = Backend.data("host");
        app = seed.getJSONObject("app");
        pluginList = seed.getJSONArray("pluginList");
    }

    static void register() {
        reset();
        Backend.route("/api/version/checkAppVersion", HostRoutes::checkAppVersion);
        Backend.route("/plugins/", request -> file(new File(PLUGIN_DIR, request.path.substring("/plugins/".length()))));
        Backend.route("/apk/", request -> request.path.equals(appApkPath()) ? file(APP_APK) : null);
        Backend.route("/gwapi/index/statistics", request -> {
            installs.add(request.params);
            return new JSONObject().fluentPut("status", "0").fluentPut("data", String.valueOf(installs.size()));
        });
        Backend.route("/quick/sys/uniqueInstall", request -> {
            installs.add(request.params);
            return new JSONObject().fluentPut("code", "0").fluentPut("desc", "ok");
        });
        Backend.route("/public/user", request -> {
            if (!"elog".equals(request.param("at"))) {
                return null;
            }
            exceptionLogs.add(request.params);
            return new JSONObject().fluentPut("code", "0").fluentPut("msg", "ok");
        });
        Backend.route("/quick/user/collectQuickUserCoordinate", request -> {
            coordinates.put(request.param("uid"), new String[]{request.param("longitude"), request.param("latitude")});
            return "success";
        });
    }

    /**
     * One answer read both as the app version result (data.versionNum, updateUrl, forceUpdate) and
     * as the plug-in list (pluginList, each with the URL of its APK on this server).
     */
    private static Object checkAppVersion(Backend.Request request) {
        if (pluginList == null) {
            return Backend.reply("1", "no plug-in list", null);
        }
        String base = (request.secure ? "https://" : "http://") + request.host;
        JSONObject data = (JSONObject) app.clone();
        data.putIfAbsent("updateUrl", base + appApkPath());
        data.put("url", data.get("updateUrl"));
        data.put("versioncode", app.get("versionNum"));
        JSONArray plugins = new JSONArray();
        for (Object item : pluginList) {
            JSONObject plugin = (JSONObject) ((JSONObject) item).clone();
            plugin.put("url", base + "/plugins/" + plugin.getString("apkName"));
            plugin.put("apkSize", new File(PLUGIN_DIR, plugin.getString("apkName")).length());
            plugins.add(plugin);
        }
        return Backend.reply("0", "ok", new JSONObject().fluentPut("data", data).fluentPut("pluginList", plugins));
    }

    /** The app APK is served under the name of the version on offer. */
    private static String appApkPath() {
        return "/apk/app-" + app.getString("versionNum") + ".apk";
    }

    private static Object file(File file) throws Exception {
        return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }
}
