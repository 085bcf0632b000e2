// Stand-in for the payment SDK's session settings (what PayOrder.getConfig() gives).
package com.zenbevio.secure.model;

public class PayConfig {
    /** Template the SMS code input matches incoming messages against. */
    public String smsInfo = "";
    /** Ends with "1" when the ID number goes along with a new pattern lock. */
    public String idAuthFlag = "0";
}
