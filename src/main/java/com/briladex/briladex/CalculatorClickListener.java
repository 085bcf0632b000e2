/*
 * Checks the typed amount and then works out interest either on the server or locally, filling the
 * activity's result views. On channel 2 the server computes it through CountInterestRequest.
 * Otherwise the product rate and a fixed bank rate are applied to the same amount and period, and
 * the ratio between the two results is shown.
 */
package com.briladex.briladex;

import android.text.TextUtils;
import android.view.View;

import com.briladex.briladex.api.CountInterestRequest;
import com.briladex.briladex.net.PostParameter;
import com.briladex.briladex.util.StringUtil;
import com.briladex.briladex.util.ToastUtil;

final class CalculatorClickListener implements View.OnClickListener {

    final CaulatorActivity activity;

    CalculatorClickListener(final CaulatorActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(final View view) {
        // Empty text is refused first, so the charAt(0) check below never sees an empty string.
        if (TextUtils.isEmpty(activity.amountInput.getText().toString())) {
            ToastUtil.show(activity, "输入的金额不能为空！");
        } else if (activity.amountInput.getText().toString().charAt(0) == '0') {
            ToastUtil.show(activity, "请输入正确的金额！");
        } else if (activity.channelId == 2) {
            CountInterestRequest request = new CountInterestRequest(activity, "正在加载数据", activity);
            // This request carries id 1 and sends the trimmed amount along with the activity's
            // productId.
            request.setRequestId(1);
            request.execute(new PostParameter[]{
                    new PostParameter("productId", activity.productId),
                    new PostParameter("amount", activity.amountInput.getText().toString().trim())});
        } else try {
            // Text that is not a number (a lone ".") is refused as a wrong amount. The typed period
            // is used; with none, the product's period.
            String typedPeriod = activity.periodInput.getText().toString().trim();
            float days = TextUtils.isEmpty(typedPeriod) ? activity.period : Float.parseFloat(typedPeriod);
            activity.productInterest = CaulatorActivity.calculateInterest(activity.rate, Float.parseFloat(activity.amountInput.getText().toString()), days);
            // The bank figure uses the fixed rate 0.0035 with the same amount and days, so the two
            // results compare like periods.
            activity.bankInterest = CaulatorActivity.calculateInterest(0.0035F, Float.parseFloat(activity.amountInput.getText().toString()), days);
            activity.productInterestView.setText(StringUtil.formatDecimal(String.valueOf(activity.productInterest.floatValue()), 2));
            activity.bankInterestView.setText(StringUtil.formatDecimal(String.valueOf(activity.bankInterest.floatValue()), 2));
            // The ratio is taken from the unformatted floats; for example, a product result of 7.0
            // against a bank result of 3.5 gives 2.0 before formatting.
            activity.resultText.setText("产品预期是银行收益的" + StringUtil.formatDecimal(String.valueOf(activity.productInterest.floatValue() / activity.bankInterest.floatValue()), 2) + "倍");
        } catch (NumberFormatException e) {
            ToastUtil.show(activity, "请输入正确的金额！");
        }
    }
}
