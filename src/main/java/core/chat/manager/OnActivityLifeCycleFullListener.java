/*
 * Adds start, restart, stop and instance-state save and restore hooks to the basic activity
 * lifecycle callbacks; save and restore receive the Bundle.
 */
package core.chat.manager;

import android.os.Bundle;

public interface OnActivityLifeCycleFullListener extends OnActivityLifeCycleListener{
    void onActivityStartCallBack();
    void onActivityRestoreInstanceStateCallBack(Bundle bundle);
    void onActivityRestartCallBack();
    void onActivitySaveInstanceStateCallBack(Bundle bundle);
    void onActivityStopCallBack();
}
