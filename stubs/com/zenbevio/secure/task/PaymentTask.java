// Stand-in for the payment SDK's com.zenbevio.secure.task.PaymentTask: one pay request for a card.
// It asks for the card details the card lacks, "sends" an SMS code (printed as "SMS to <mobile>:
// <code>"), checks the code sent back, and then answers. It is a billing stand-in: the answer is
// unpaid; only a test's own call to setPaid(true) makes it paid.
package com.zenbevio.secure.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayOrder;
import com.zenbevio.secure.model.PayResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public abstract class PaymentTask extends AsyncTask<String, Void, JSONObject> {
    private static final Map<String, String> SENT_CODES = new HashMap<String, String>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static volatile boolean paid;

    public final Context context;
    public final PayOrder payOrder;
    private final BankCard card;
    private final String progressMessage;
    private ProgressDialog progress;

    public PaymentTask(Context context, PayOrder payOrder, BankCard card, String progressMessage) {
        this.context = context;
        this.payOrder = payOrder;
        this.card = card;
        this.progressMessage = progressMessage;
    }

    public PaymentTask(Context context, PayOrder payOrder, BankCard card, int progressMessageId) {
        this(context, payOrder, card, progressMessageId == 0 ? null : context.getString(progressMessageId));
    }

    /** Test hook: whether a verified payment is answered as paid. Nothing in the app calls it. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    @Override
    protected void onPreExecute() {
        if (!TextUtils.isEmpty(progressMessage)) {
            progress = ProgressDialog.show(context, null, progressMessage, true, false);
        }
    }

    /** Arguments: pay type, sign code, SMS code, whether the card details were just supplied. */
    @Override
    protected JSONObject doInBackground(String... args) {
        String smsCode = args.length > 2 && args[2] != null ? args[2].trim() : "";
        try {
            if (card == null) {
                return new JSONObject().put("step", "message").put("ret_msg", "请选择银行卡");
            }
            String missing = missingCardData(card);
            if (missing != null) {
                return new JSONObject().put("step", "params").put("add_pay_para", missing);
            }
            if (smsCode.length() == 0) {
                String code = String.valueOf(100000 + RANDOM.nextInt(900000));
                synchronized (SENT_CODES) {
                    SENT_CODES.put(card.cardId, code);
                }
                System.out.println("SMS to " + card.bindMobile + ": " + code);
                Log.i("PaymentTask", "SMS to " + card.bindMobile + ": " + code);
                return new JSONObject().put("step", "sms");
            }
            synchronized (SENT_CODES) {
                if (!smsCode.equals(SENT_CODES.get(card.cardId))) {
                    return new JSONObject().put("step", "message").put("ret_msg", "短信验证码错误，请重新输入");
                }
                SENT_CODES.remove(card.cardId);
            }
            JSONObject result = paid ? payOrder.newResult("0000", "交易成功", "SUCCESS")
                    : payOrder.newResult("0000", "支付未成功", "FAILURE");
            return new JSONObject().put("step", "result").put("result", result.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Flags at positions 1 (ID number), 3 (holder name), 5 (security code) and 6 (expiry) for what
     * the card still lacks; the last two only for credit cards. Null when nothing is missing.
     */
    private static String missingCardData(BankCard card) {
        char[] flags = "0000000".toCharArray();
        boolean credit = "1".equals(card.cardType);
        flags[1] = TextUtils.isEmpty(card.idNumber) ? '1' : '0';
        flags[3] = TextUtils.isEmpty(card.holderName) ? '1' : '0';
        flags[5] = credit && TextUtils.isEmpty(card.cvv) ? '1' : '0';
        flags[6] = credit && TextUtils.isEmpty(card.expiry) ? '1' : '0';
        String text = new String(flags);
        return text.indexOf('1') < 0 ? null : text;
    }

    @Override
    protected void onPostExecute(JSONObject reply) {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        if (payOrder.isFinished()) {
            return;
        }
        String step = reply.optString("step");
        if ("sms".equals(step)) {
            onSmsVerifyRequired();
            onSuccess();
            onSmsRequired();
        } else if ("params".equals(step)) {
            onAdditionalInfoRequired(reply);
            onNeedPayParams(reply);
            onPayParams(reply);
        } else if ("result".equals(step)) {
            PayResult result = new PayResult(reply.optString("result"));
            onPayResult(result);
            onResult(result);
        } else {
            String message = reply.optString("ret_msg");
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            onMessage(message);
            onError(message);
        }
    }

    public void onSmsVerifyRequired() {
    }

    public void onSuccess() {
    }

    public void onSmsRequired() {
    }

    public void onPayResult(PayResult result) {
    }

    public void onResult(PayResult result) {
    }

    public void onPayFailure(PayResult result, String retCode) {
    }

    public void onFailure(PayResult result, String retCode) {
    }

    public void onMessage(String message) {
    }

    public void onError(String message) {
    }

    public void onAdditionalInfoRequired(JSONObject data) {
    }

    public void onNeedPayParams(JSONObject data) {
    }

    public void onPayParams(JSONObject data) {
    }
}
