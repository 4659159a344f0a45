package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Stand-in of the WeChat SDK's app API (the SDK and the WeChat app can't be had here): only the members
 * the app calls. {@link WXAPIFactory} hands out one that answers "not installed".
 */
public interface IWXAPI {
    boolean isWXAppInstalled();

    /** Hands a pay request to the WeChat app; false when it was not taken. */
    boolean sendReq(PayReq req);
}
