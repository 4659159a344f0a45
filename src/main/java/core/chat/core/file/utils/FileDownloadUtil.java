package core.chat.core.file.utils;

import android.annotation.TargetApi;

import core.chat.log.L;
import core.chat.utils.ABIOUtil;
import core.chat.utils.ABTextUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 文件下载工具类
 */
public class FileDownloadUtil {

    /**
     * 下载文件
     */
    @TargetApi(9)
    public static File download(final String urlPath, final String localPath,
                                NameValuePair... headers) throws IOException {
        // 新文件
        final File localFile = new File(localPath);
        HttpClient client;
        HttpGet httpGet;
        FileOutputStream fos = null;
        InputStream is = null;

        // 初始化: HttpClient和HttpGet对象
        client = new DefaultHttpClient();
        httpGet = new HttpGet(urlPath);
        if (!ABTextUtil.isEmpty(headers)) {
            for (NameValuePair h : headers) {
                httpGet.addHeader(h.getName(), h.getValue());
            }
        }
        try {
            HttpResponse response = client.execute(httpGet);
            int statusCode = response.getStatusLine().getStatusCode();
            // 服务的响应码
            if (statusCode == 200) {
                is = response.getEntity().getContent();
                // 将文件写出
                fos = new FileOutputStream(localFile);
                byte[] buffer = new byte[1024];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
            }
        } catch (IOException e) {
            L.e("download", e);
        } finally {
            ABIOUtil.closeIO(is, fos);
        }
        return localFile;
    }

    /**
     * 无论文件是否存在，都删除本地文件重新下载
     */
    public static File downloadAnyWay(final String urlPath, final String localPath,
                                      NameValuePair... headers) throws IOException {
        File localFile = new File(localPath);
        if (localFile.exists()) {
            localFile.delete();
        }
        localFile.createNewFile();
        return download(urlPath, localPath, headers);
    }

    /**
     * @param urlPath   网络文件路径
     * @param localPath 存放到本地的路径
     */
    public static File downloadIfNotExist(final String urlPath, final String localPath,
                                          NameValuePair... headers) throws Exception {
        File localFile = new File(localPath);
        if (!localFile.exists()) {
            localFile = download(urlPath, localPath, headers);
        }
        return localFile;
    }
}
