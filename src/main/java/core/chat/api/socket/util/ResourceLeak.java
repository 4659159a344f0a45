package core.chat.api.socket.util;

/**
 * 泄漏的资源
 */
public interface ResourceLeak {

    /**
     * 记录此泄漏的当前信息
     */
    void record();

    /**
     * @return {@code true}如果成功则关闭此泄漏
     */
    boolean close();
}
