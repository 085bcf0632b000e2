// Stand-in for the payment SDK's com.zenbevio.secure.activity.BaseActivity: the SDK's one activity,
// showing the page named by the "activity_proxy" extra. "Plugin" runs the pay dialogs for the
// order handed over by the app; the other pages are plain screens.
package com.zenbevio.secure.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayOrder;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.paydialog.BankCardDialog;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends Activity {
    private static final List<BaseActivity> OPEN = new ArrayList<BaseActivity>();
    private static final List<Dialog> DIALOGS = new ArrayList<Dialog>();

    private final SparseArray<ActivityResultListener> resultListeners = new SparseArray<ActivityResultListener>();
    private BankCardDialog payDialog;
    private String page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        page = String.valueOf(getIntent().getStringExtra("activity_proxy"));
        if ("Plugin".equals(page)) {
            setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        }
        super.onCreate(savedInstanceState);
        OPEN.add(this);
        if ("Plugin".equals(page)) {
            showPayDialog();
        } else if ("PayFailure".equals(page)) {
            showText(getIntent().getStringExtra("PAY_RESULT_RETMSG") + "（" + getIntent().getStringExtra("PAY_RESULT_RETCODE") + "）");
        } else if ("PayIntro".equals(page)) {
            showText("快捷支付：选择已绑定的银行卡，输入短信验证码即可完成支付。");
        } else if ("PayMain".equals(page)) {
            showText("使用其他银行卡：请先在账户中绑定该银行卡，再回到支付页选择。");
        } else if ("PatternLock".equals(page)) {
            Intent data = new Intent();
            BankCard card = (BankCard) getIntent().getSerializableExtra("SIGNCODE_SELECT_CARD");
            if (card != null) {
                data.putExtra("SIGNCODE_RESULT", card.cardId);
            }
            setResult(RESULT_OK, data);
            finish();
        } else if ("PayAuthIdCard".equals(page)) {
            showIdCardForm();
        } else {
            finish();
        }
    }

    private void showPayDialog() {
        String orderJson = getIntent().getStringExtra("pay_order");
        PayOrder order = PayOrder.current();
        if (orderJson != null) {
            Messenger target = (Messenger) getIntent().getParcelableExtra("pay_messenger");
            int what = getIntent().getIntExtra("pay_what", 1);
            try {
                order = new PayOrder(orderJson, target, what);
            } catch (JSONException e) {
                try {
                    target.send(Message.obtain(null, what, new PayResult("{'ret_code':'1004','ret_msg':'订单信息有误'}").toString()));
                } catch (RemoteException re) {
                    throw new IllegalStateException(re);
                }
                order = null;
            }
        }
        if (order == null || order.isFinished()) {
            finish();
            return;
        }
        payDialog = new BankCardDialog(this, order);
        payDialog.showDialog();
    }

    private LinearLayout showText(String text) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView view = new TextView(this);
        view.setText(text);
        layout.addView(view);
        setContentView(layout);
        return layout;
    }

    private void showIdCardForm() {
        LinearLayout layout = showText("请输入身份证号码完成实名认证");
        final EditText idInput = new EditText(this);
        idInput.setHint("身份证号码");
        layout.addView(idInput);
        Button confirm = new Button(this);
        confirm.setText("确认");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String idNo = idInput.getText().toString().trim();
                if (idNo.length() == 0) {
                    idInput.setError("请输入身份证号码");
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("intent_id_no", idNo));
                finish();
            }
        });
        layout.addView(confirm);
    }

    public void addActivityResultListener(int requestCode, ActivityResultListener listener) {
        resultListeners.put(requestCode, listener);
    }

    public void addResultListener(int requestCode, ActivityResultListener listener) {
        addActivityResultListener(requestCode, listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultListener listener = resultListeners.get(requestCode);
        if (listener != null) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        OPEN.remove(this);
        // Leaving the failure page ends the payment with that failure.
        PayOrder order = PayOrder.current();
        if ("PayFailure".equals(page) && order != null) {
            PayResult result = getIntent().getParcelableExtra("PAY_RESULT_FAILURE");
            if (result != null) {
                order.setPayResult(result);
            }
        }
        super.onDestroy();
    }

    /** Every dialog the pay screens open, so that they close with the payment. */
    public static void track(Dialog dialog) {
        DIALOGS.add(dialog);
    }

    /** Closes every pay dialog and page once the payment has its result. */
    public static void closeAll() {
        for (Dialog dialog : new ArrayList<Dialog>(DIALOGS)) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        DIALOGS.clear();
        for (BaseActivity activity : new ArrayList<BaseActivity>(OPEN)) {
            if (activity.payDialog != null) {
                activity.payDialog.dismissDialog();
            }
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
