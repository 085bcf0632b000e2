// Stand-in for the payment SDK's com.zenbevio.secure.model.PayOrder: one payment session, built
// from the order the app hands over, that returns its single result to the app's Handler.
package com.zenbevio.secure.model;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.zenbevio.secure.activity.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class PayOrder {
    private static PayOrder current;

    private final JSONObject order;
    private final CardList cardList = new CardList();
    private final OrderInfo orderInfo = new OrderInfo();
    private final PayConfig config = new PayConfig();
    private final Messenger target;
    private final int what;
    private boolean finished;

    public PayOrder(String orderJson, Messenger target, int what) throws JSONException {
        this.order = new JSONObject(orderJson);
        this.target = target;
        this.what = what;
        orderInfo.amount = order.optString("amount");
        orderInfo.goodsName = order.optString("goodsName");
        orderInfo.mobile = order.optString("mobile");
        cardList.payType = order.optString("payType", "1");
        cardList.payToken = cardList.payType;
        cardList.amount = orderInfo.amount;
        config.smsInfo = order.optString("smsInfo");
        config.idAuthFlag = order.optString("idAuthFlag", "0");
        JSONArray cards = order.optJSONArray("cards");
        for (int i = 0; cards != null && i < cards.length(); i++) {
            JSONObject item = cards.optJSONObject(i);
            if (item == null) {
                continue;
            }
            BankCard card = new BankCard();
            card.cardId = item.optString("cardId");
            card.cardType = item.optString("cardType", "0");
            card.cardNo = item.optString("cardNo");
            card.bankName = item.optString("bankName");
            card.status = item.optString("status", "1");
            card.bindMobile = item.optString("bindMobile", orderInfo.mobile);
            card.idNumber = item.optString("idNumber");
            card.holderName = item.optString("holderName");
            card.limit = item.optString("limit");
            cardList.cards.add(card);
        }
        current = this;
    }

    /** The session in progress, or null. */
    public static PayOrder current() {
        return current;
    }

    public CardList getCardList() {
        return cardList;
    }

    public CardList getPayInfo() {
        return cardList;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public OrderInfo getOrder() {
        return orderInfo;
    }

    public PayConfig getConfig() {
        return config;
    }

    /** A result carrying the order's own fields, so the app's server can tell which order it is. */
    public JSONObject newResult(String retCode, String retMsg, String resultPay) {
        JSONObject result = new JSONObject();
        try {
            Iterator keys = order.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                Object value = order.get(key);
                if (!(value instanceof JSONArray) && !(value instanceof JSONObject)) {
                    result.put(key, value);
                }
            }
            result.put("ret_code", retCode);
            result.put("ret_msg", retMsg);
            if (resultPay != null) {
                result.put("result_pay", resultPay);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    public boolean isFinished() {
        return finished;
    }

    /** Hands the result to the app once, then closes the payment screens. */
    public void setPayResult(PayResult result) {
        if (finished) {
            return;
        }
        finished = true;
        if (current == this) {
            current = null;
        }
        try {
            target.send(Message.obtain(null, what, result.toString()));
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
        BaseActivity.closeAll();
    }

    public void notifyResult(PayResult result) {
        setPayResult(result);
    }
}
