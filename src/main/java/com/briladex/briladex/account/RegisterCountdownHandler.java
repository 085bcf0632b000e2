/*
 * Drives the one-minute wait on the register page's code button. Each message lowers
 * RegisterPage.countdown by one, shows the seconds left, disables the button and posts the next
 * tick a second later. When the count reaches 0, it resets it to 60, re-enables the button and
 * posts nothing, so the chain stops.
 */
package com.briladex.briladex.account;

import android.os.Handler;
import android.os.Message;

final class RegisterCountdownHandler extends Handler {
    final RegisterPage owner;

    RegisterCountdownHandler(RegisterPage page) {
        this.owner = page;
    }

    @Override
    public final void dispatchMessage(Message message) {
        this.owner.countdown -= 1;
        if (this.owner.countdown <= 0) {
            this.owner.countdown = 60;
            this.owner.codeButton.setText("点击重新获取");
            this.owner.codeButton.setEnabled(true);
        } else {
            this.owner.codeButton.setText(this.owner.countdown + "秒后重新获取");
            this.owner.countdownHandler.sendEmptyMessageDelayed(0, 1000L);
            this.owner.codeButton.setEnabled(false);
        }
        super.dispatchMessage(message);
    }
}
