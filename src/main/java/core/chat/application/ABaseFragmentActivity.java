package core.chat.application;

/**
 * Base activity of the chat screens (they use the framework's fragment manager): ABaseActivity's log
 * tag and le(String).
 */
public class ABaseFragmentActivity extends ABaseActivity {
}
