package com.tencent.mm.sdk.modelpay;

/**
 * Stand-in of the WeChat SDK's pay request (the SDK can't be had here): the prepay order's fields.
 */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
