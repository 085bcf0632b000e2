// Stand-in for the payment SDK's com.zenbevio.secure.res.Strings: texts of the SMS, card list and
// real-name dialogs; those also in ui.StringRes are the same.
package com.zenbevio.secure.res;

import com.briladex.briladex.R;
import com.zenbevio.secure.ui.StringRes;

public final class Strings {
    public static final String cancel = StringRes.cancel;
    public static final String confirm = StringRes.confirm;
    public static final String paying = StringRes.paying;
    public static final String smsCodeEmpty = StringRes.smsCodeEmpty;
    public static final String smsSentFormat = StringRes.smsSentFormat;
    public static final String expiryFormat = StringRes.expiryFormat;
    public static final String cardItemFormat = StringRes.cardInfoFormat;
    public static final String debitCard = StringRes.debitCardLabel;
    public static final String creditCard = StringRes.creditCardLabel;
    public static final String cardLimited = "超出单笔限额";
    public static final String cardUnavailable = "暂不可用";
    public static final String useOtherCard = "使用其他银行卡";
    public static final String authIdCard = "实名认证";
    public static final String authIdCardMessage = "为了您的资金安全，请先完成实名认证";
    public static final int smsCodeTitle = R.string.ll_sms_code_title;
}
