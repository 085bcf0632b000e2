/*
 * On a tap of the SMS dialog's get-code button, this makes the code input focusable and focuses
 * it, then asks the owner to resend the code.
 */
package com.zenbevio.secure.paydialog;

import android.view.View;

final class FocusClickListener implements View.OnClickListener {
    final SmsDialogController owner;

    // 初始化内部类对象，这样可以使用外部类的资源
    FocusClickListener(SmsDialogController dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onClick(View v) {
        owner.smsInput.setFocusable(true);
        owner.smsInput.requestFocus();// 获取焦点
        // 点击“获取”按钮的时候
        owner.onResend();
    }
}
