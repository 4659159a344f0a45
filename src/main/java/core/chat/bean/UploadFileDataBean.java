/*
 * Holds the details of one uploaded file, namely title, type code, link URL, local path, suffix
 * and int size; toString prints every field in declaration order.
 */
package core.chat.bean;

public class UploadFileDataBean {
    public String title;
    public int type;// 类型
    public String url;// 链接地址
    public String path;// 文件路径
    public String suffix;// 文件后缀
    public int size;// 文件大小

    @Override
    public String toString() {
        return "UploadFileDataBean{" +
                "title='" + title + '\'' +
                ", type=" + type +
                ", url='" + url + '\'' +
                ", path='" + path + '\'' +
                ", suffix='" + suffix + '\'' +
                ", size=" + size + "}";
    }
}
