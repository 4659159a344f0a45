/*
 * Sorts conversation ids by looking up both conversations through the chat API on every
 * comparison.
 */
package core.chat.utils;

import java.util.Comparator;

import core.chat.api.SixinChatAPI;
import core.chat.api.message.SixinConversation;
import core.chat.api.message.SixinMessage;

/**
 * Orders chat ids for the conversation list: chats pinned to the top first, then the newest last
 * message first.
 */
public class ConversationComparator implements Comparator<String> {
    @Override
    public int compare(String lhs, String rhs) {
        SixinConversation left = SixinChatAPI.getInstance().getConversation(lhs);
        SixinConversation right = SixinChatAPI.getInstance().getConversation(rhs);
        boolean leftTop = Boolean.TRUE.equals(left.getIsMustTop());
        boolean rightTop = Boolean.TRUE.equals(right.getIsMustTop());
        if (leftTop != rightTop) {
            // A pinned chat sorts before an unpinned one whatever their times; a null pin flag
            // counts as unpinned.
            return leftTop ? -1 : 1;
        }
        // Comparing right against left puts the larger, newer time first, so 2000 comes before
        // 1000; a chat with no last message or no time counts as 0 and sinks to the end.
        return Long.compare(time(right), time(left));
    }

    private static long time(SixinConversation conversation) {
        SixinMessage last = conversation.getLastMessage();
        return last == null || last.getMsgTime() == null ? 0 : last.getMsgTime();
    }
}
