/*
 * Lazily creates and returns one shared instance that holds no other state; getInstance is
 * synchronized so concurrent first calls build just one.
 */
package core.chat.api.socket;

public class SixinChatServiceUtils {

    public static SixinChatServiceUtils instance;
    private SixinChatServiceUtils(){

    }

    public synchronized static SixinChatServiceUtils getInstance(){
        if (instance == null){
            instance = new SixinChatServiceUtils();
        }

        return instance;
    }
}
