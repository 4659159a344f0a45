package core.dl.internal;

import android.content.pm.PackageInfo;

/**
 * 一个已加载的插件 apk：包名、类加载器和 apk 清单里的包信息
 */
public class DLPluginPackage {

    public String packageName;

    public ClassLoader classLoader;

    public PackageInfo packageInfo;

    public DLPluginPackage(ClassLoader classLoader, PackageInfo packageInfo) {
        this.packageName = packageInfo.packageName;
        this.classLoader = classLoader;
        this.packageInfo = packageInfo;
    }
}
