/*
 * Shows the user's available balance and links to the recharge and withdraw pages and their
 * history pages. Each refresh sets up the title bar and asks the API for the balance under request
 * code 1. onSuccess stores that balance and writes it to the screen. The stored balance decides
 * whether withdrawing is allowed, and it is handed to the withdraw page through the controller's
 * shared data.
 */
package com.briladex.briladex.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.briladex.api.ApiClient;
import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.util.ToastUtil;

public final class AccountBalanceView extends BasePage implements View.OnClickListener, ApiListener {

	public AccountBalanceView(CMMMainActivity mainActivity) {
		super(mainActivity);
	}

	/**
	 * Last balance received from the API. It stays 0 until the first successful load, so
	 * withdrawing is refused before then.
	 */
	private float balance;

	@Override
	final void initView() {
		rootView = inflater.inflate(R.layout.ac_account_balance, null);
		rootView.findViewById(R.id.tv_amount_log).setOnClickListener(this);
		rootView.findViewById(R.id.tv_withdraw_log).setOnClickListener(this);
		rootView.findViewById(R.id.btn_account_balance_recharge).setOnClickListener(this);
		rootView.findViewById(R.id.btn_account_balance_withdraw).setOnClickListener(this);
		SharedPreferences sp = activity.getSharedPreferences("user_info", Context.MODE_PRIVATE);
		// First-visit hint: the toast shows once, then the flag is saved so later page builds skip
		// it.
		if (!sp.getBoolean("user_available_guide", false)) {
			ToastUtil.show(activity, "账户余额只能用于购买钱宝宝产品");
			SharedPreferences.Editor editor = activity.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
			editor.putBoolean("user_available_guide", true);
			editor.commit();
		}
	}

	@Override
	public final void onError(ApiException e) {
		ToastUtil.show(activity, e.message);
	}

	@Override
	public final void onSuccess(Object data, int requestCode) {
		// Code 1 matches the code passed in refresh, and a null payload leaves the old balance
		// shown. Formatting 12.5 gives 12.50.
		if (requestCode == 1 && data != null) {
			balance = (Float) data;
			((TextView) rootView.findViewById(R.id.tv_account_balance_amount)).setText(String.format("%.02f", balance));
		}
	}

	@Override
	public final String getTitle() {
		return "账户余额";
	}

	@Override
	public final void onStart(ApiException e) {
	}

	@Override
	public final View.OnClickListener getLeftListener() {
		return new AccountBalanceBackListener(this);
	}

	@Override
	public final String getLeftText() {
		return "返回";
	}

	@Override
	public final void refresh() {
		super.refresh();
		ApiClient.requestAvailableBalance(activity, "正在加载数据", this, 1);
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_amount_log:
			controller.pushPage(PageId.RECHARGE_LIST);
			break;
		case R.id.tv_withdraw_log:
			controller.pushPage(PageId.WITHDRAW_LIST);
			break;
		case R.id.btn_account_balance_withdraw:
			// A balance of zero or below stops here. Otherwise the balance is put in shared data
			// before the withdraw page is pushed.
			if (balance <= 0f) {
				ToastUtil.show(activity, "没有余额可提现");
			} else {
				controller.putSharedData("able_withdrawal_amount", balance);
				controller.pushPage(PageId.WITHDRAW);
			}
			break;
		case R.id.btn_account_balance_recharge:
			controller.pushPage(PageId.RECHARGE);
			break;
		default:
			break;
		}
	}
}
