package core.dl.internal;

import android.content.Intent;

/**
 * 启动插件组件的 Intent：插件包名和插件内的类名
 */
public class DLIntent extends Intent {

    private String mPluginPackage;

    private String mPluginClass;

    public DLIntent() {
        super();
    }

    public String getPluginPackage() {
        return mPluginPackage;
    }

    public void setPluginPackage(String pluginPackage) {
        mPluginPackage = pluginPackage;
    }

    public String getPluginClass() {
        return mPluginClass;
    }

    public void setPluginClass(String pluginClass) {
        mPluginClass = pluginClass;
    }
}
