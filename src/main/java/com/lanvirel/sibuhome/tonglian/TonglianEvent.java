/*
 * Carries the reply to the payment-parameter request: a result code and the signed fields that
 * TongLianPayActivity copies into the Allinpay request.
 */
package com.lanvirel.sibuhome.tonglian;

public class TonglianEvent {

	/**
	 * When null, TongLianPayActivity treats the request as failed.
	 */
	public Response QuickBaseResponse;

	@Override
	public String toString() {
		return "TonglianEvent [QuickBaseResponse=" + QuickBaseResponse + "]";
	}

	/**
	 * An inner, non-static class, so each instance belongs to an enclosing TonglianEvent.
	 */
	public class Response {

		public String code; // 0表示成功
		public String desc;
		public String inputCharset;
		public String receiveUrl;
		public String version;
		public String signType;
		public String merchantId;
		public String orderNo;
		public String orderAmount;
		public String orderCurrency;
		public String orderDatetime;
		public String productName;
		public String payType;
		public String signMsg;

		@Override
		public String toString() {
			return "Response [code=" + code + ", desc=" + desc
					+ ", inputCharset=" + inputCharset + ", receiveUrl="
					+ receiveUrl + ", version=" + version + ", signType="
					+ signType + ", merchantId=" + merchantId + ", orderNo="
					+ orderNo + ", orderAmount=" + orderAmount
					+ ", orderCurrency=" + orderCurrency + ", orderDatetime="
					+ orderDatetime + ", productName=" + productName
					+ ", payType=" + payType + ", signMsg=" + signMsg + "]";
		}
	}

}
