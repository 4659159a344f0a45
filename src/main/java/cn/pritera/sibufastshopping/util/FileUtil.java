/*
 * Manages where plugin APK and DEX files live on the device and copies them into place.
 * getDownCacheDir supplies the app-private plugin folder, which the listing, deletion and
 * asset-copy methods all build on. firstCopyAssetsApk runs only when the app's version code
 * differs from the one saved in preferences: it reads the plugin list from assets, copies each
 * listed bundled APK into the private folder through the stream-based doCopyFile, and saves the
 * surviving plugin entries and the new version code. The file-based doCopyFile copies a whole file
 * through channels in bounded chunks.
 */
package cn.pritera.sibufastshopping.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import cn.pritera.sibufastshopping.bean.SystemVersionCheckEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lidroid.xutils.util.IOUtils;

import core.chat.log.L;
import core.dl.bean.PluginBean;
import core.util.DLSPUtil;
import core.util.LoadPluginUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;
import java.util.List;

/**
 * 路径工具类
 */
public class FileUtil {

    /**
     * Preference key under which the version code of the last asset copy is stored and compared.
     */
    public static final String VERSION_CODE = "versionCode";
    private static final String PUBLIC_PATH = "sibuPublicPath";//安装文件存放文件夹 SDCard
    /**
     * Android's getDir prefixes this name with "app_", giving the app_sibuplugin folder under the
     * app's data directory.
     */
    private static final String INSTALL_PATH = "sibuplugin";//安装文件存放文件夹 内存

    public static final int ONE_KB = 1024;
    public static final long ONE_MB = ONE_KB * ONE_KB;
    /**
     * Largest chunk the channel copy asks for per transfer: 10 × 1024 × 1024 = 10,485,760 bytes.
     */
    private static final long FILE_COPY_BUFFER_SIZE = ONE_MB * 10;


    /** 安装apk,.dex文件过滤器 */
    public static class ApkAndDexFileFilter implements FileFilter {
        public static final long serialVersionUID = 0;

        @Override
        public boolean accept(File pathname) {
            // The match is by name suffix only and is case-sensitive, so "a.APK" is rejected while
            // a directory named "x.dex" would be accepted.
            return pathname.getName().endsWith(".apk")
                    || pathname.getName().endsWith(".dex");
        }
    }


    /**
     * 下载apk、dex、public.jar 公共目录(供所有插件开发者使用)
     * 
     * @see /storage/emulated/0/apks
     * 
     * @param context
     * @return
     */
    public static File getPublicDir(Context context) {
        File dir = null;
        // Uses <external storage>/apks/ only while external storage is mounted; otherwise falls
        // back to the system download cache directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            /**
             * 判断sdcard是否存在
             */
            String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/apks/";
            dir = new File(saveDir);
        } else {
            dir = Environment.getDownloadCacheDirectory();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
    /**
     * 已安装的插件文件(apk、dex)
     * 
     * @param context
     * @return 所有文件
     */
    public static File[] getInstallPluginFiles(Context context) {
        File dir = getDownCacheDir(context);
        // File.listFiles returns null rather than an empty array if the folder cannot be listed,
        // so callers must check for null.
        return dir.listFiles(new ApkAndDexFileFilter());
    }

    /**
     * 下载apk、dex目录
     * 
     * @see /data/data/packagename/app_sibuplugin
     * 
     * @param context
     * @return
     */
    public static File getDownCacheDir(Context context) {
        // getDir with MODE_PRIVATE already creates the folder; the exists check below only
        // re-creates it if it is missing.
        File dir = context.getDir(INSTALL_PATH, Context.MODE_PRIVATE);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** 从下载目录删除APK,Dex */
    public static void deleteCacheFile(Context context,String apkName) {
        File myFileAPK = new File(getDownCacheDir(context), apkName);
        // A missing file is treated as already deleted, and the result of delete() is not
        // reported.
        if (!myFileAPK.exists()) {
            return;
        }
        myFileAPK.delete();
    }

    /**
     * 版本变化时直接copy assets里面的apk
     */
    public static void firstCopyAssetsApk(Context context,SystemVersionCheckEvent sysEntity) throws Exception {
        // The default of -1 means that, with nothing stored yet, the comparison below differs and
        // the copy runs on first launch.
        int currentVersionCode = DLSPUtil.getInt(context, FileUtil.VERSION_CODE, -1);
        int newVersion = SystemUtil.getVersionCode(context);
        if (currentVersionCode != newVersion) {
            InputStream inputStream = context.getAssets().open("pluginList.txt");
            String pluginListJson;
            try {
                pluginListJson = getStrFromInputSteam(inputStream);
            } finally {
                IOUtils.closeQuietly(inputStream);
            }
            L.e("第一次开启本应用--pluginListJson="+pluginListJson);
            List<PluginBean> pluginBeans = null;
            try {
                pluginBeans = JSON.parseObject(pluginListJson, new TypeReference<List<PluginBean>>(){});
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Returning here skips saving the version code, so a later launch tries the whole copy
            // again.
            if (pluginBeans == null) {
                return ;
            }

            String[] strings = null;
            {
                try {
                    strings = context.getAssets().list("");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (strings != null) {
                for (String fileName : strings) {
                    if (fileName.endsWith(".apk")) {
                        // Only assets ending in ".apk" that have a matching entry in the plugin
                        // list are copied; other bundled APKs are ignored.
                        PluginBean pluginBean = LoadPluginUtil.getPluginBeanByApkName(pluginBeans, fileName);
                        if (pluginBean == null) {
                            continue;
                        }
                        try {
                            InputStream open = context.getAssets().open(fileName);
                            File installApk = new File(FileUtil.getDownCacheDir(context).getAbsolutePath(), fileName);
                            boolean isCopySuccess = doCopyFile(open, installApk);
                            if(isCopySuccess){
                                // Every list entry with this exact apkName gets the installed
                                // path, so duplicate entries all point at the same copied file.
                                for (PluginBean pluginBean1 : pluginBeans) {
                                    if(fileName.equals(pluginBean1.apkName)){
                                        pluginBean1.pluginPath = installApk.getAbsolutePath();
                                    }


                                }
                                L.e("拷贝成功："+fileName);
                            }else {
                                L.e("拷贝失败："+fileName);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            L.e("拷贝失败："+fileName);
                        }
                    }
                }
            }

                // Walks backwards so removing entry i does not shift the entries still to be
                // checked; entries left with an empty pluginPath, such as those whose copy failed,
                // are dropped before saving.
                for (int i = pluginBeans.size()-1; i >=0; i--) {
                    if(TextUtils.isEmpty(pluginBeans.get(i).pluginPath)){
                        pluginBeans.remove(i);
                    }
                }

            DLSPUtil.saveString(context, "pluginList",JSON.toJSONString(pluginBeans));
            // The version is saved after the plugin list, so a run that stops earlier repeats the
            // copy on the next launch.
            DLSPUtil.saveInt(context,VERSION_CODE,newVersion);
        }
    }


    /**
     * Reads the stream as UTF-8 and trims and joins the lines with no separator, so "[\n
     * {\"a\":1}\n]" becomes "[{\"a\":1}]"; line breaks inside string values are lost too. The
     * caller closes the stream.
     */
    public static String getStrFromInputSteam(InputStream in) throws Exception {
        BufferedReader bf = new BufferedReader(new InputStreamReader(in,"UTF-8"));
        StringBuffer sb = new StringBuffer();
        String line = null;
        while((line=bf.readLine())!=null){
            sb.append(line.trim());
        }
        return sb.toString();

    }
    /**
     * Copy bytes from an InputStream to a file.
     *
     * @param input
     *            the InputStream to read from
     * @param dest
     *            the file to write to
     * @return true if the number of bytes copied equals the file length
     * @throws IOException
     *             if an I/O error occurs
     */
    public static boolean doCopyFile(InputStream input, File dest) throws IOException {
        boolean result = false;
        if (input != null) {
            if (!dest.exists()) {
                // FileOutputStream below truncates an existing file, so old contents never survive
                // past the new length.
                dest.createNewFile();
            }
            FileOutputStream output = null;
            int count = 0;
            try {
                output = new FileOutputStream(dest);
                byte[] buffer = new byte[2048];
                int n = 0;
                while ((n = input.read(buffer)) != -1) {
                    output.write(buffer, 0, n);
                    // count is compared with the written file's length afterwards to detect a
                    // short write.
                    count += n;
                }

                // The method closes the caller's input stream as well as its own output, so the
                // stream cannot be reused after this call.
                input.close();
                output.close();
            } finally {
                IOUtils.closeQuietly(input);
                IOUtils.closeQuietly(output);
            }

            L.e("length=" + dest.length());

            // Returns true only when bytes read equal the file length on disk, e.g. 4096 copied
            // and 4096 on disk. A null input logs and returns false.
            if (count == dest.length()) {
                result = true;
            }
        } else {
            L.e("is is null!");
        }
        return result;
    }


    /**
     * Copies a file through file channels, in chunks of at most
     * FILE_COPY_BUFFER_SIZE bytes.
     *
     * @param srcFile
     *            an existing file to copy, must not be {@code null}
     * @param destFile
     *            the new file, must not be {@code null}
     * @param preserveFileDate
     *            true if the file date of the copy should be the same as the
     *            original
     * @throws NullPointerException
     *             if source or destination is {@code null}
     * @throws IOException
     *             if source or destination is invalid
     * @throws IOException
     *             if an IO error occurs during copying
     */
    public static void doCopyFile(final File srcFile, final File destFile,
                                  final boolean preserveFileDate) throws IOException {
        // An existing directory at the destination is rejected before any stream is opened.
        if (destFile.exists() && destFile.isDirectory()) {
            throw new IOException("Destination '" + destFile
                    + "' exists but is a directory");
        }

        FileInputStream fis = null;
        FileOutputStream fos = null;
        FileChannel input = null;
        FileChannel output = null;
        try {
            fis = new FileInputStream(srcFile);
            fos = new FileOutputStream(destFile);
            input = fis.getChannel();
            output = fos.getChannel();
            final long size = input.size();
            long pos = 0;
            long count = 0;
            while (pos < size) {
                // Each request is at most 10 MB, so a 25 MB file is copied as requests of 10, 10
                // and 5 MB.
                count = size - pos > FILE_COPY_BUFFER_SIZE ? FILE_COPY_BUFFER_SIZE
                        : size - pos;
                // transferFrom may move fewer bytes than requested, so pos advances by the actual
                // amount and the loop asks again from there.
                pos += output.transferFrom(input, pos, count);
            }
        } finally {
            // Channels are closed before their streams, and every close is quiet so one failure
            // does not block the others.
            IOUtils.closeQuietly(output);
            IOUtils.closeQuietly(fos);
            IOUtils.closeQuietly(input);
            IOUtils.closeQuietly(fis);
        }

        // Lengths are compared after closing, when all written data has reached the file.
        if (srcFile.length() != destFile.length()) {
            throw new IOException("Failed to copy full contents from '" + srcFile
                    + "' to '" + destFile + "'");
        }
        if (preserveFileDate) {
            destFile.setLastModified(srcFile.lastModified());
        }
    }
}
