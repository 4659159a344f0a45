package com.chat.utils;

import core.chat.application.ABaseActivity;

/**
 * Base activity of the shopping screens: ABaseActivity's log tag and le(String).
 */
public class BaseActivity extends ABaseActivity {
}
