package cn.pritera.sibufastshopping.bean.SubMode;

/**
 * 微信支付结果事件 (the WeChat pay-result event the order box screens subscribe to).
 */
public class WeiXinPay {
}
