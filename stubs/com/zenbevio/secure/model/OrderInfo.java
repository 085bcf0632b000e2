// Stand-in for the payment SDK's order details (what PayOrder.getOrderInfo() and getOrder() give):
// amount, goods name and the payer's mobile.
package com.zenbevio.secure.model;

public class OrderInfo {
    public String amount = "";
    public String goodsName = "";
    public String mobile = "";
}
