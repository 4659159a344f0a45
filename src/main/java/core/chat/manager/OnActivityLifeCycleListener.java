/*
 * Callbacks for activity create, resume, pause and destroy; only create receives a Bundle, and it
 * is deprecated.
 */
package core.chat.manager;

import android.os.Bundle;

public interface OnActivityLifeCycleListener {
    @Deprecated
    void onActivityCreateCallback(Bundle bundle);
    void onActivityResumeCallback();
    void onActivityPauseCallback();
    void onActivityDestroyCallback();
}
