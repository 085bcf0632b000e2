/*
 * Handles the pay button on BuyOrderPage. If the agreement box is unchecked, it only shows a
 * toast. Otherwise it starts PayPasswordActivity for a result with request code 100, passing the
 * page's product id, amount and bank id.
 */
package com.briladex.briladex.account;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.briladex.briladex.PayPasswordActivity;
import com.briladex.briladex.model.BankCard;
import com.briladex.briladex.util.ToastUtil;

final class AgreementClickListener implements OnClickListener {

    final BuyOrderPage page;

    AgreementClickListener(BuyOrderPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        if (!page.agreementCheck.isChecked()) {
            ToastUtil.show(page.activity, "支付扣款协议！");
        } else {
            Intent intent = new Intent(page.activity, PayPasswordActivity.class);
            BankCard card = page.selectedCard;
            intent.putExtra("productId", page.productId);
            intent.putExtra("amount", page.amount);
            // With no card chosen, the bank id sent is the string "0".
            intent.putExtra("bankId", card == null ? "0" : card.bankId);
            page.activity.startActivityForResult(intent, 100);
        }
    }

}
