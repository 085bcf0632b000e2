/*
 * Drives an identity-authentication step of the payment flow. A dialog prompts the user, and its
 * button opens ID-card authentication as request 1. A successful return from that opens
 * pattern-lock setup as request 5, and a successful return from setup starts the plugin screen and
 * finishes the activity. Cancelling the dialog stores a cancelled pay result on the order.
 */
package com.zenbevio.secure.paydialog;

import android.content.Intent;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.res.Strings;

public class PayFlowController implements com.zenbevio.secure.activity.ActivityResultListener {
    private DialogBuilder dialog;
    BaseActivity activity;
    com.zenbevio.secure.model.PayOrder paySession;

    public PayFlowController(BaseActivity activity, com.zenbevio.secure.model.PayOrder paySession) {
        this.activity = activity;
        this.paySession = paySession;
    }

    /**
     * 初始化dialog
     */
    private void initDialog() {
        // Result listeners are registered once, on the first show, for both request codes this
        // class starts.
        activity.addResultListener(1, this);
        activity.addResultListener(5, this);
        dialog = DialogFactory.createDialogWithButtons(activity, Strings.authIdCardMessage, null, null,
                new IdCardClickListener(this), Strings.authIdCard);
        dialog.setOnCancelListener(new PayCancelListener(this));
    }

    /**
     * 返回给支付插件
     */
    private void returnToPlugin() {
        Intent intent = new Intent(activity, BaseActivity.class);
        intent.putExtra("activity_proxy", "Plugin");
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * 显示实名认证
     */
    public void show() {
        // The dialog is built on the first call and reused after that.
        if (null == dialog) {
            initDialog();
        }
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. Any other result code ends the flow here with no action.
        if (resultCode == -1) {
            if (requestCode == 1) {
                Intent intent = new Intent(activity, BaseActivity.class);
                // The ID number returned by authentication is passed on only when the config's
                // idAuthFlag ends in "1".
                if (paySession.getConfig().idAuthFlag.endsWith("1")) {
                    intent.putExtra("intent_id_no", data.getStringExtra("intent_id_no"));
                }
                intent.putExtra("activity_proxy", "PatternLock");
                intent.putExtra("SIGNCODE_EXTRA_ACTION", "SET");
                activity.startActivityForResult(intent, 5);
            } else if (requestCode == 5) {
                returnToPlugin();
            }
        }
    }

    /**
     * dismiss当前的dialog
     */
    public void dismissDialog() {
        com.zenbevio.secure.util.PayUtils.dismissDialog(dialog);
    }
}
