// Stand-in for the payment SDK's com.zenbevio.secure.ui.ResourceIds: ids of the views the SDK
// builds in code (ui package views).
package com.zenbevio.secure.ui;

public final class ResourceIds {
    public static final int dialogTitleBar = 0x00a10001;
    public static final int dialogTitle = 0x00a10002;
    public static final int dialogIcon = 0x00a10003;
    public static final int dialogContent = 0x00a10004;
    public static final int dialogButtons = 0x00a10005;
    public static final int dialogMessage = 0x00a10006;
    public static final int goodsInfoText = 0x00a10007;
    public static final int cardSelectView = 0x00a10008;
    public static final int cardInfoText = 0x00a10009;
    public static final int smsCodeInput = 0x00a1000a;
    public static final int smsSendButton = 0x00a1000b;
    public static final int smsTipText = 0x00a1000c;
    public static final int cardFormTitle = 0x00a1000d;
    public static final int idNumberLayout = 0x00a1000e;
    public static final int idNumberInput = 0x00a1000f;
    public static final int holderNameLayout = 0x00a10010;
    public static final int holderNameInput = 0x00a10011;
    public static final int cvvLayout = 0x00a10012;
    public static final int cvvInput = 0x00a10013;
    public static final int expiryLayout = 0x00a10014;
    public static final int expiryText = 0x00a10015;
    public static final int fourthInput = 0x00a10016;
    public static final int cardListFooter = 0x00a10017;
    public static final int cardList = 0x00a10018;
    public static final int monthText = 0x00a10019;
    public static final int yearText = 0x00a1001a;
    public static final int monthIncreaseButton = 0x00a1001b;
    public static final int monthDecreaseButton = 0x00a1001c;
    public static final int yearIncreaseButton = 0x00a1001d;
    public static final int yearDecreaseButton = 0x00a1001e;
    public static final int bankTypeGroup = 0x00a1001f;
    public static final int bankList = 0x00a10020;
    public static final int debitRadio = 0x00a10021;
    public static final int creditRadio = 0x00a10022;
}
