/*
 * Callbacks for a share's outcome: cancelled, completed with a result map, or failed with a
 * throwable.
 */
package cn.pritera.kgbase.utils;

import java.util.HashMap;
import java.util.Map;

public interface ShareResultListener {
    void onCancel(Map<Object, Object> obj, int i);

    void onComplete(Map<Object, Object> obj, int i, HashMap<String, Object> res);

    void onError(Map<Object, Object> obj, int i, Throwable t);
}
