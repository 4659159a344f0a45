/*
 * Holds an error text from the server; it does not extend IM_BaseEvent and has no send.
 */
package core.chat.api.imevent;

public class IM_ServerErroMsgEvent {
    public static String MSG_ANOTHERUSER = "another user";
    private String erroMsg;
    public IM_ServerErroMsgEvent(String erroMsg){
        this.erroMsg = erroMsg;
    }
    public String getErroMsg(){
        return erroMsg;
    }

}
