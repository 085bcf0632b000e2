package com.briladex.briladex;

import android.text.TextUtils;
import android.widget.TextView;

import com.briladex.briladex.widge.KeypadListener;

final class PayPasswordKeypadListener2 implements KeypadListener {
    final PayPasswordActivity activity;

    PayPasswordKeypadListener2(PayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHide() {
        activity.keyboard.hide();
    }

    @Override
    public final void onInput(String digit) {
        for (TextView textView : activity.passwordBoxes) {
            if (TextUtils.isEmpty(textView.getText().toString())) {
                textView.setText("*");
                textView.setContentDescription(digit);
                break;
            }
        }
    }

    @Override
    public final void onDelete() {
        for (int i = 5; i >= 0; --i) {
            TextView textView = this.activity.passwordBoxes.get(i);
            if (!TextUtils.isEmpty(textView.getText().toString())) {
                textView.setText("");
                textView.setContentDescription("");
                break;
            }
        }
    }
}
