package core.chat.api.socket.handler.stream;

import core.chat.api.socket.channel.ChannelHandlerContext;

/**
 * Chunked data source; readChunk returns null once no data is left, so callers must handle null.
 */
public interface ChunkedInput<B> {

    /**
     * 如果已到达输入末尾，则返回true
     */
    boolean isEndOfInput() throws Exception;

    /**
     * Releases the resources associated with the input
     */
    void close() throws Exception;

    /**
     * 获取当前块
     * @return the fetched chunk. {@code null} if there is no data left
     */
    B readChunk(ChannelHandlerContext ctx) throws Exception;
}
