// Stand-in for the payment SDK's com.zenbevio.secure.ui.StringRes: texts of the pay dialogs.
package com.zenbevio.secure.ui;

import com.briladex.briladex.R;

public final class StringRes {
    public static final String cancel = "取消";
    public static final String confirm = "确认";
    public static final String payButton = "确认支付";
    public static final String paying = "正在支付...";
    public static final String payTaskText = "正在提交...";
    /** Bank, card kind, last four digits. */
    public static final String cardInfoFormat = "%1$s %2$s 尾号%3$s";
    public static final String debitCardLabel = "借记卡";
    public static final String creditCardLabel = "信用卡";
    public static final String cardInfoTitle = "补充银行卡信息";
    public static final String cardTitleFormat = "请补充%s的信息";
    public static final String idNumberEmpty = "请输入身份证号码";
    public static final String holderNameEmpty = "请输入持卡人姓名";
    public static final String cvvEmpty = "请输入卡背面的安全码";
    public static final String smsCodeEmpty = "请输入短信验证码";
    /** Month, year: "03月/2025年", which CardInfoForm reads back as YYMM. */
    public static final String expiryFormat = "%s月/%s年";
    public static final String monthFormat = "%02d月";
    public static final String resendCountdownFormat = "%d秒";
    public static final String smsSentFormat = "验证码已发送至手机%s";
    public static final int expiryPickerTitle = R.string.ll_expiry_picker_title;
    public static final int promptTitle = R.string.ll_prompt_title;
}
