/*
 * Creates image message bodies and sends an image to the current chat target.
 */
package core.chat.api.message;

import core.chat.api.SixinChatAPI;

public class ImageMessageBody extends FileMessageBody {

    public ImageMessageBody() {
    }

    public ImageMessageBody(String localUrl, String serverUrl) {
        super(localUrl, serverUrl);
    }

    /**
     * The body starts with only the local path and a null server URL. It is stored in the message
     * as its string form and handed to addMessage2 for the same mCurrentToChatId the message was
     * created with.
     */
    public static SixinMessage sendImageToCurrentContact(String imagePath) {
        ImageMessageBody ibody = new ImageMessageBody(imagePath, null);
        SixinMessage message = SixinMessage.createSendMessage(SixinMessage.Type.IMAGE, SixinChatAPI.getInstance().mCurrentToChatId);

        message.setMessagebody(ibody.toString());

        SixinChatAPI.getInstance().addMessage2(SixinChatAPI.getInstance().mCurrentToChatId, message);
        return message;
    }

}
