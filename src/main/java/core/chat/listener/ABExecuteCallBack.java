/*
 * Generic one-method callback that receives a single value of type T.
 */
package core.chat.listener;

public interface ABExecuteCallBack<T> {
    void execute(T t);
}
