/*
 * Purchase form for the product stored in shared page data under PrefKeys.PRODUCT, working in one
 * of two modes chosen by product.sold. With sold 1 the user enters a money amount, which must
 * reach product.code and be a whole multiple of product.amount, then goes on to bank-card choice.
 * With sold 2 the user enters a number of shares, each priced at product.amount and capped at
 * product.step. The total is checked against an available balance that refresh fetches, and a
 * dialog offers recharge if the balance falls short. onClick runs all checks and hands accepted
 * values to the next page through PageManager shared data.
 */
package com.briladex.briladex.account;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.briladex.api.ApiClient;
import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.model.ProductInfo;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.store.PageManager;
import com.briladex.briladex.util.PrefKeys;
import com.briladex.briladex.util.StringUtil;
import com.briladex.briladex.util.ToastUtil;

public final class PurchasePage extends BasePage implements View.OnClickListener, ApiListener {
    private TextView minBuyTip;
    private TextView nameText;
    private TextView termText;
    private TextView balanceText;
    private EditText amountInput;
    private Button buyButton;
    /**
     * Available balance, 0 until the request made in refresh returns. The share-mode check in
     * onClick compares against it, so a purchase tried before the reply sees 0.
     */
    private float balance;
    /**
     * Read once in initView. code is a numeric string parsed with Float.parseFloat in onClick, and
     * amount is the step in money mode and the share price in share mode.
     */
    private ProductInfo product;
    private TextView minInvestText;

    public PurchasePage(CMMMainActivity activity) {
        super(activity);
    }

    @Override
    final void initView() {
        this.getController();
        this.product = (ProductInfo) PageManager.getSharedData(PrefKeys.PRODUCT);
        this.rootView = this.inflater.inflate(R.layout.tender_subview, null);
        this.minBuyTip = (TextView) this.rootView.findViewById(R.id.base_amount);
        // Money-mode text, which the share-mode branch below overwrites.
        this.minBuyTip.setText("起购金额" + this.product.code + "元," + this.product.amount + "元递增");
        this.nameText = (TextView) this.rootView.findViewById(R.id.pro_name);
        this.nameText.setText(this.product.type);
        this.minInvestText = (TextView) this.rootView.findViewById(R.id.limit_money);
        this.minInvestText.setText("起投金额：" + StringUtil.formatNumber(this.product.code, 2));
        this.termText = (TextView) this.rootView.findViewById(R.id.limit_data);
        this.termText.setText("理财期限：" + this.product.term);
        this.buyButton = (Button) this.rootView.findViewById(R.id.next);
        this.amountInput = (EditText) this.rootView.findViewById(R.id.money_count);
        this.buyButton.setOnClickListener(this);
        // Share mode switches the hint and button to share wording and shows the per-share price,
        // remaining shares and balance row. It also makes the balance row clickable.
        if (product.sold == 2) {
            minInvestText.setText("起投份数：" + product.minAmount + "份");
            minBuyTip.setText(String.format("起购份数%s份，每份%.02f元", product.minAmount, product.amount));
            amountInput.setHint("购买份数");
            buyButton.setText("确认申购");
            TextView perShareText = (TextView) rootView.findViewById(R.id.price_tv);
            perShareText.setVisibility(View.VISIBLE);
            perShareText.setText(String.format("每份金额：%.02f元", product.amount));
            rootView.findViewById(R.id.price_tv_line).setVisibility(View.VISIBLE);
            TextView remainText = (TextView) rootView.findViewById(R.id.remaining_amount);
            remainText.setVisibility(View.VISIBLE);
            remainText.setText(String.format("剩余份数：%s份", product.step));
            rootView.findViewById(R.id.remaining_amount_line).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.limit_data_line).setVisibility(View.VISIBLE);
            View balanceEntry = rootView.findViewById(R.id.available_amount_view);
            balanceEntry.setVisibility(View.VISIBLE);
            balanceEntry.setOnClickListener(this);
            // balanceText is assigned only here, and refresh asks for the balance only in share
            // mode, so the reply in onSuccess always finds it set.
            balanceText = (TextView) rootView.findViewById(R.id.available_amount);
            balanceText.setText(String.format("可用余额：%s元", balance));
        }
    }

    @Override
    public final void onError(ApiException exception) {
        ToastUtil.show(this.activity, exception.message);
    }

    @Override
    public final void onSuccess(Object data, int requestId) {
        // Request id 1 is the balance request from refresh, whose result arrives as a Float.
        if (requestId == 1) {
            balance = (Float) data;
            this.balanceText.setText(String.format("可用余额：%s元", balance));
        }
    }

    @Override
    public final String getTitle() {
        return "购买";
    }

    @Override
    public final void onStart(ApiException exception) {
        ToastUtil.show(activity, exception.message);
    }

    @Override
    public final View.OnClickListener getLeftListener() {
        return new PurchaseBackListener(this);
    }

    @Override
    public final String getLeftText() {
        return "返回";
    }

    @Override
    public final void refresh() {
        super.refresh();
        if (product.sold == 2) {
            // Asked on every refresh, so the balance is fetched again each time the page is
            // refreshed.
            ApiClient.requestAvailableBalance(activity, "正在加载数据", this, 1);
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.next) {
            int count;
            if (TextUtils.isEmpty(this.amountInput.getText().toString())) {
                ToastUtil.show(this.activity, "请输入购买金额！");
            } else if (".".equals(this.amountInput.getText().toString())) {
                // A lone point is the only text of the decimal field that is no number.
                ToastUtil.show(this.activity, "请输入购买金额！");
            } else if (Float.parseFloat(this.product.code) > Float.parseFloat(this.amountInput.getText().toString())) {
                ToastUtil.show(this.activity, "购买金额不能小于" + this.product.code + "元");
            } else if (this.product.sold == 1 && Float.parseFloat(this.amountInput.getText().toString()) % this.product.amount != 0.0f) {
                ToastUtil.show(this.activity, "输入的金额必须为" + this.product.amount + "的整数倍！");
            } else if (this.product.sold == 1) {
                this.getController();
                // Money mode stores the entered text as both amount and total before going to
                // bank-card choice.
                PageManager.putSharedData(PrefKeys.PURCHASE_AMOUNT, this.amountInput.getText().toString());
                PageManager.putSharedData(PrefKeys.PURCHASE_TOTAL, this.amountInput.getText().toString());
                this.getController().pushPage(PageId.CHOOSEBANKCARD);
            } else {
                try {
                    count = Integer.parseInt(amountInput.getText().toString().trim());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // A count with a fraction or too large for an int.
                    ToastUtil.show(activity, "请输入正确的购买份数！");
                    return;
                }
                // step is the remaining share count shown in initView.
                if (count > product.step) {
                    ToastUtil.show(activity, String.format("最多只能申购%s份", product.step));
                } else {
                    // Three shares at 100.00 give a total of 300.0. With a balance of 250 the
                    // recharge dialog appears; with 300 or more the purchase goes on.
                    float total = count * product.amount;
                    if (balance < total) {
                        new AlertDialog.Builder(activity).setTitle("提示").setPositiveButton("确定", new RechargeDialogListener(this)).setNegativeButton("取消", new PurchaseCancelListener(this)).setMessage("余额不足，是否充值？").create().show();
                    } else {
                        getController();
                        // Share mode stores the money total and the share count separately. The
                        // concatenation total + "" turns the float into decimal text such as
                        // "300.0".
                        PageManager.putSharedData(PrefKeys.PURCHASE_TOTAL, total + "");
                        getController();
                        PageManager.putSharedData(PrefKeys.PURCHASE_AMOUNT, count + "");
                        getController().pushPage(PageId.CONFIRMTENDER);
                    }
                }
            }
        } else if (id == R.id.available_amount_view) {
            // The balance row is a click target only in share mode.
            getController().pushPage(PageId.AVAILABLE_AMOUNT);
        }
    }
}
