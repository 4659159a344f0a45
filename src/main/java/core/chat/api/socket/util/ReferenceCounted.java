package core.chat.api.socket.util;

/**
 * 引用计数对象，其活动引用数需要显式递增和递减。
 */
public interface ReferenceCounted {

    /**
     * 返回引用计数
     */
    int refCnt();

    /**
     * 将引用计数增加1
     */
    ReferenceCounted retain();

    /**
     * 将引用计数增加指定的{@code increment}
     */
    ReferenceCounted retain(int increment);

    /**
     * 将引用计数减少1，如果计数达到零，则释放引用对象
     *
     * @return 当且仅当引用计数变为{@code 0}并且对象已释放时返回{@code true}
     */
    boolean release();

    /**
     * 将引用计数减少指定的{@code decrement}，如果计数达到零，则释放引用对象。
     *
     * @return 当且仅当引用计数变为{@code 0}并且对象已释放时返回{@code true}
     */
    boolean release(int decrement);
}
