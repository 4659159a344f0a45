/*
 * Lists the two SSL implementations to choose between, the JDK one and OpenSSL.
 */
package core.chat.api.socket.handler.ssl;

public  enum SslProvider {
    /**
     * JDK的默认SSL提供程序。
     */
    JDK,

    /**
     * 基于OpenSsl的SSL提供程序。
     */
    OPENSSL
}
