// Stand-in for the payment SDK's com.zenbevio.secure.res.ResourceIds: ids of the res package views;
// where a view is also named in ui.ResourceIds, the id is the same.
package com.zenbevio.secure.res;

public final class ResourceIds {
    public static final int smsCodeInput = com.zenbevio.secure.ui.ResourceIds.smsCodeInput;
    public static final int sendSmsButton = com.zenbevio.secure.ui.ResourceIds.smsSendButton;
    public static final int mobileText = 0x00a20001;
    public static final int cardTitle = 0x00a20002;
    public static final int cardStatus = 0x00a20003;
    public static final int debitRadio = com.zenbevio.secure.ui.ResourceIds.debitRadio;
    public static final int creditRadio = com.zenbevio.secure.ui.ResourceIds.creditRadio;
    public static final int monthUpButton = com.zenbevio.secure.ui.ResourceIds.monthIncreaseButton;
    public static final int monthDownButton = com.zenbevio.secure.ui.ResourceIds.monthDecreaseButton;
    public static final int yearUpButton = com.zenbevio.secure.ui.ResourceIds.yearIncreaseButton;
    public static final int yearDownButton = com.zenbevio.secure.ui.ResourceIds.yearDecreaseButton;
}
