package stub;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stub of the file servers (resources.shop.example, resources.example, files.example, over HTTPS):
 * an upload key, then a multipart upload that needs a key handed out before; the stored file is served
 * back at the path the answer returns.
 */
public final class UploadRoutes {
    /** Stored files by their path, for tests to read. */
    public static final Map<String, byte[]> stored = new ConcurrentHashMap<>();
    private static final Set<String> keys = ConcurrentHashMap.newKeySet();
    private static final AtomicInteger counter = new AtomicInteger();

    private UploadRoutes() {
    }

    static void register() {
        Backend.Route key = request -> {
            String k = UUID.randomUUID().toString();
            keys.add(k);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", 0);
            answer.put("success", true);
            answer.put("key", k);
            return answer;
        };
        Backend.route("/auth", key);
        Backend.route("/v1/auth", key);
        // files.example answers one object; the resources hosts answer a list of them.
        Backend.route("/v1/upload/file/save", request -> upload(request, false));
        Backend.route("/upload/file/saves", request -> upload(request, true));
        Backend.route("/files/", request -> stored.get(request.path));
    }

    private static Object upload(Backend.Request request, boolean list) {
        String key = request.param("key");
        byte[] file = request.files.get("uploadFile");
        Map<String, Object> answer = new LinkedHashMap<>();
        if (key == null || !keys.contains(key) || file == null) {
            answer.put("code", 1);
            answer.put("success", false);
            return answer;
        }
        String name = request.param("uploadFileName");
        if (name == null || name.isEmpty()) {
            name = request.fileNames.get("uploadFile");
        }
        String path = "/files/" + counter.incrementAndGet() + "/" + name;
        stored.put(path, file);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("title", name);
        data.put("type", 0);
        data.put("url", "https://" + request.host + path);
        data.put("path", "https://" + request.host + path);
        data.put("suffix", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
        data.put("size", file.length);
        answer.put("code", 0);
        answer.put("success", true);
        answer.put("data", list ? Collections.singletonList(data) : data);
        return answer;
    }
}
