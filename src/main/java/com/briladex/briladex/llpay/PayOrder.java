package com.briladex.briladex.llpay;

import com.alibaba.fastjson.JSONArray;

/**
 * Recharge order from the server's rechargeRequest reply (data.param), handed to the payment plugin
 * as JSON. cards holds the user's cards for the plugin: cardId, bankName, cardNo, cardType ("0"
 * debit, "1" credit), bindMobile, status, holderName, idNumber, limit.
 */
public class PayOrder {
	/**
	 * Field names become the JSON keys the plugin reads, so renaming a field changes the order
	 * that is sent.
	 */
	public String orderNo;
	public String amount;
	public String goodsName;
	public String mobile;
	public String payType;
	public JSONArray cards;
}
