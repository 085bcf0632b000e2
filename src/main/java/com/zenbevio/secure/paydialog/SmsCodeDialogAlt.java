/*
 * Variant of the SMS verification dialog that has both cancel and confirm buttons and a cancel
 * listener. SmsResendCallback and CountdownCallback open it as a nested follow-up. Codes are
 * submitted through SmsResendCallback and requested through SmsRequestCallback. Replies to either
 * can open a CardInfoForm whose outcome sets smsStatus, which goes with the next code request.
 */
package com.zenbevio.secure.paydialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.res.CancelButtonBackground;
import com.zenbevio.secure.res.ConfirmButtonBackground;
import com.zenbevio.secure.res.ResourceIds;
import com.zenbevio.secure.res.SmsCodeView;
import com.zenbevio.secure.res.Strings;
import com.zenbevio.secure.widget.InputSmsEditText;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import java.util.Locale;

public class SmsCodeDialogAlt {
    private InputSmsEditText smsInput;
    Button sendButton;
    private TextView phoneText;
    private SendSmsTimeCount timeCount;
    private Context context = null;
    private DialogBuilder dialog = null;
    com.zenbevio.secure.model.PayOrder paySession;
    /**
     * 银行
     */
    BankCard bankCard;
    private String mobile;
    private String orderToken;
    String smsStatus = "0";
    /**
     * Holds the follow-up dialog that SmsResendCallback or CountdownCallback opens. It is replaced
     * each time a new one is opened.
     */
    SmsCodeDialogAlt nestedDialog = null;
    /**
     * The extra card-info form, opened when a reply asks for additional info.
     */
    CardInfoForm payDialog;
    SendSmsTimeCount.OnTimeTick tickListener = new SmsCountdownTick(this);

    public SmsCodeDialogAlt(Context context, com.zenbevio.secure.model.PayOrder paySession, BankCard bankCard, String mobile,
                            String orderToken) {
        this.context = context;
        this.paySession = paySession;
        this.bankCard = bankCard;
        // An empty or null mobile falls back to the order's mobile.
        if (!TextUtils.isEmpty(mobile)) {
            this.mobile = mobile;
        } else {
            this.mobile = this.paySession.getOrder().mobile;
        }
        this.orderToken = orderToken;
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        // 自定义对话框
        dialog = new DialogBuilder(context);
        View content = new SmsCodeView(context);
        smsInput = (InputSmsEditText) content.findViewById(ResourceIds.smsCodeInput);
        smsInput.updateSmsInfo(com.zenbevio.secure.util.PayUtils.formatCardNo(bankCard.cardNo), paySession.getConfig().smsInfo);
        // 发送按钮
        sendButton = (Button) content.findViewById(ResourceIds.sendSmsButton);
        // 手机号
        phoneText = ((TextView) content.findViewById(ResourceIds.mobileText));
        String phone = bankCard.bindMobile;
        // Shows the card's bindMobile, masked for 11 or more characters: 12345678901 becomes
        // 123****8901. Shorter numbers are shown whole.
        if (phone.length() >= 11) {
            phone = new StringBuilder(String.valueOf(phone.substring(0, 3))).append("****")
                    .append(phone.substring(7)).toString();
        }
        phoneText.setText(String.format(Locale.getDefault(), Strings.smsSentFormat, phone));
        // 底部按钮
        dialog.addButton(new CancelPayClickListener(this), Strings.cancel, new CancelButtonBackground(context));
        dialog.addButton(new RetrySmsClickListener(this), Strings.confirm, new ConfirmButtonBackground(context));
        sendButton.setOnClickListener(new GetSmsClickListener(this));
        dialog.showButtons();
        // 标题
        dialog.setTitleRes(Strings.smsCodeTitle);
        dialog.setTitleIconRes(0);
        // This variant shows no icon and sets no icon click action.
        dialog.setIconRes(0, null);
        // 添加dialog内容项
        dialog.addContent(content);
        // Cancelling by back press or touch outside is handled by CancelPayListener, separately
        // from the cancel button.
        dialog.setOnCancelListener(new CancelPayListener(this));
    }

    /**
     * 提交验证码
     */
    final void submitSms() {
        String text = smsInput.getText().toString().trim();
        // Input that is blank after trimming shows a toast and makes no request.
        if (TextUtils.isEmpty(text)) {
            com.zenbevio.secure.util.PayUtils.showToast(context, Strings.smsCodeEmpty, 0);
            return;
        }
        SmsResendCallback cb = new SmsResendCallback(this, context, paySession,
                com.zenbevio.secure.util.PayUtils.resolvePayCard(bankCard, paySession), Strings.paying);
        // The call passes the mobile, the order token, the trimmed code and a fixed "0". A reply
        // may open a nested dialog or a card-info form on this dialog.
        cb.execute(mobile, orderToken, text, "0");
    }

    /**
     * 发送验证码
     */
    final void requestSms() {
        SmsRequestCallback smsVerify = new SmsRequestCallback(this, context, paySession,
                com.zenbevio.secure.util.PayUtils.resolvePayCard(bankCard, paySession));
        // smsStatus is sent as the fourth argument, so a change made by an earlier card-info form
        // affects this request. The countdown starts without waiting for a reply.
        smsVerify.execute(mobile, orderToken, "", smsStatus);
        timeCount.start();
    }

    /**
     * 显示发送中
     */
    public void show() {
        if (null == dialog) {
            initViews();
        }
        // This is the countdown that the other SMS dialogs also use. A code is requested only when
        // it has finished, so a nested dialog opened right after it was started sends nothing on
        // show.
        timeCount = SendSmsTimeCount.getTimeCount(3);
        timeCount.setTimeTickListener(tickListener);
        if (timeCount.isFinish()) {
            requestSms();
        }
        dialog.show();
    }

    public void setStatus(String status) {
        // Lets other code set the status sent with the next code request.
        this.smsStatus = status;
    }

    /**
     * 取消显示
     */
    public void dismiss() {
        com.zenbevio.secure.util.PayUtils.dismissDialog(dialog);
        // The shared countdown is finished as well, provided show has set it.
        if (null != timeCount) {
            timeCount.finish();
        }
    }

    /**
     * 是否显示
     */
    public boolean isShowing() {
        // Returns false until show has built the dialog.
        return null != dialog ? dialog.isShowing() : false;
    }
}
