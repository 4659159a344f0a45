package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Stand-in of the WeChat SDK's factory (the SDK and the WeChat app can't be had here): the API it makes
 * finds no WeChat app, so nothing is ever paid through it. Only a test may put another app in {@link #app}.
 */
public final class WXAPIFactory {
    /** The WeChat app on this device: none. */
    public static IWXAPI app = new IWXAPI() {
        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean sendReq(PayReq req) {
            return false;
        }
    };

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return app;
    }
}
