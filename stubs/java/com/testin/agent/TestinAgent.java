package com.testin.agent;

/**
 * Stand-in for the Testin crash-report SDK, which can't be had: the app only tags its reports with
 * the logged-in user, and no reports are sent from here.
 */
public final class TestinAgent {
    private TestinAgent() {
    }

    public static void setUserInfo(String userInfo) {
    }
}
