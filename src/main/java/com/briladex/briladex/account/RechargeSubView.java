/*
 * Recharge page that loads the user's bank cards for channel "2", checks the amount and runs a
 * multi-step payment. Each server call reports to onSuccess with a request id that picks the step:
 * 0 takes the card list, 3 the route answer, 1 the pay order and 2 the confirmed recharge. A route
 * answer either opens a web payment page, whose result comes back in onActivityResult, or creates
 * an in-app order. That order goes to MobileSecurePayer, and PayResultHandler later reports back
 * with id 2. The card and amount are read again from selectedCard and amountInput at each step.
 */
package com.briladex.briladex.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briladex.api.ApiClient;
import com.briladex.briladex.BindBankCardActivity;
import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.WebViewActivity;
import com.briladex.briladex.api.RechargeRequestTask;
import com.briladex.briladex.api.RechargeRouteTask;
import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.llpay.BaseHelper;
import com.briladex.briladex.llpay.MobileSecurePayer;
import com.briladex.briladex.llpay.PayOrder;
import com.briladex.briladex.model.BankCard;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.ApiResponse;
import com.briladex.briladex.net.PostParameter;
import com.briladex.briladex.util.ToastUtil;
import com.briladex.briladex.widge.SmartImageView;

import java.util.List;

public final class RechargeSubView extends BasePage implements
		View.OnClickListener, ApiListener {

	public RechargeSubView(CMMMainActivity cmmmainactivity) {
		super(cmmmainactivity);
		payHandler = new PayResultHandler(this);
	}

	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// 101 is the request code used when WebViewActivity is started in the WAP branch. Only a
		// "Y" result closes the page; any other value leaves it open.
		if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
			String result = data.getStringExtra("result");
			if (result.equals("Y")) {
				ToastUtil.show(activity, "操作完成！");
				getController().popPage();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public final void onError(ApiException apiexception) {
		ToastUtil.show(activity, apiexception.message);
	}

	public final void onStart(ApiException apiexception) {
	}

	public final void onSuccess(Object obj, int i) {
		switch (i) {
		default:
			break;

		case 0:
			cards = (List<BankCard>) obj;
			// Only the first card is selected. An empty or null list leaves the bind-card prompt
			// showing and selectedCard unchanged, so if none was chosen earlier, the recharge
			// button asks for a card.
			if (cards != null && cards.size() > 0) {
				selectedCard = (BankCard) cards.get(0);
				bindCardView.setVisibility(View.GONE);
				selectedCardLayout.setVisibility(View.VISIBLE);
				cardInfoText.setText(selectedCard.bankName);
				String tail = selectedCard.tailNumber;
				// Appends the last four characters when there are at least four. For example,
				// tailNumber "6222021234" gives the bank name followed by "尾号为1234"; a shorter
				// tail shows only the bank name.
				if (!TextUtils.isEmpty(tail) && tail.length() >= 4) {
					cardInfoText.setText(String.format(
							"%s 尾号为%s",
							new Object[] {
									selectedCard.bankName,
									tail.substring(tail.length() - 4,
											tail.length()) }));
				}

				bankLogo.setImageUrl(selectedCard.branchName);
			}
			break;

		case 1:
			if (obj != null && obj instanceof PayOrder) {
				// The order is serialized to JSON and handed to the payer together with
				// payHandler. The outcome arrives later in PayResultHandler, and only the returned
				// flag is logged here.
				String str = BaseHelper.toJSONString((PayOrder) obj);
				MobileSecurePayer mobilesecurepayer = new MobileSecurePayer();
				boolean flag = mobilesecurepayer.pay(str, payHandler, 1,
						activity, false);
				Log.i("RechargeSubView", String.valueOf(flag));
			}
			break;

		case 2:
			ToastUtil.show(activity, "充值成功");
			getController().popPage();
			break;

		case 3:
			if (obj != null && obj instanceof ApiResponse) {
				ApiResponse response = (ApiResponse) obj;
				// The route answer sits in the nested "data" object. A payWay of "WAP", in any
				// letter case, opens the returned URL; any other value creates a pay order.
				JSONObject e = response.data.getJSONObject("data");
				String payWay = e.getString("payWay");
				ToastUtil.log("pay", "支付方式：" + payWay);
				if ("WAP".equalsIgnoreCase(payWay)) {
					String url = e.getString("url");
					ToastUtil.log("pay", "跳转到webView的URL:" + url);
					Intent intent = new Intent(activity, WebViewActivity.class);
					intent.putExtra("url", url);
					activity.startActivityForResult(intent, 101);
				} else {

					// The amount and card are read again when the route answer arrives, so any
					// edit made during the route call is what gets ordered.
					String amount = amountInput.getText().toString();
					String cardId = selectedCard.bankId;
					RechargeRequestTask task = new RechargeRequestTask(
							activity, "正在加载数据", this);
					task.setRequestId(1);
					task.execute(new PostParameter("productChannelId", "2"),
							new PostParameter("userBankCardId", cardId),
							new PostParameter("amount", amount));
				}
			}
			break;
		}
	}

	private EditText amountInput;
	private TextView bindCardView;
	private View selectedCardLayout;
	private SmartImageView bankLogo;
	private TextView cardInfoText;
	private List<BankCard> cards;
	private BankCard selectedCard;
	/**
	 * These constants hold the same values as the request-id cases in onSuccess.
	 */
	private final int EVENT_LOAD_CARDS = 0;
	private final int EVENT_PAY_ORDER = 1;
	private final int EVENT_RECHARGE_DONE = 2;
	private final int EVENT_SUBMIT = 3;// 充值路由
	private Handler payHandler;

	final void initView() {
		rootView = inflater.inflate(0x7f030044, null);
		amountInput = (EditText) rootView.findViewById(0x7f05011f);
		bindCardView = (TextView) rootView.findViewById(0x7f05011b);
		bindCardView.setOnClickListener(this);
		selectedCardLayout = rootView.findViewById(0x7f05011c); // 已经绑定银行卡列表
		selectedCardLayout.setOnClickListener(this);
		bankLogo = (SmartImageView) rootView.findViewById(0x7f05011d);
		cardInfoText = (TextView) rootView.findViewById(0x7f05011e);
		rootView.findViewById(0x7f050120) // 充值button
		.setOnClickListener(this);
	}

	public final void onClick(View view) {
		switch (view.getId()) {
		default:
			break;

		// The title bar's left and right buttons come here because getLeftListener and
		// getRightListener both return this page.
		case R.id.left_button:
			getController().popPage();
			break;

		// 2131034395 equals 0x7f05011b, the id of bindCardView set up in initView.
		case 2131034395:
			activity.startActivity(new Intent(activity,
					BindBankCardActivity.class));
			break;

		case R.id.right_button:
			ToastUtil.show(activity, "充值记录");
			getController().pushPage(PageId.RECHARGE_LIST);
			break;

		// 2131034400 equals 0x7f050120, the id of the recharge button.
		case 2131034400:
			if (selectedCard == null) {
				ToastUtil.show(activity, "请先选择银行卡");
				return;
			} else {
				String amount = amountInput.getText().toString();
				if (TextUtils.isEmpty(amount)) {
					ToastUtil.show(activity, "请输入充值金额");
				} else {
					// The amount must parse as a number and be at least 50: "50" passes, while
					// "49.99" and "abc" stop with a toast. The original text, not the parsed
					// value, is sent. Each break leaves the switch.
					double amount_value = 0.0;
					try {
						amount_value = Double.valueOf(amount);
					} catch (Exception e) {
						ToastUtil.show(activity, "请输入数字");
						break;
					}
					if (amount_value < 50.0) {
						ToastUtil.show(activity, "充值金额必须大于等于50");
						break;
					}
					String cardId = selectedCard.bankId;
					RechargeRouteTask task = new RechargeRouteTask(activity,
							"数据加载中...", this);
					// Id 3 makes onSuccess treat the answer as the payment route.
					task.setRequestId(3);
					task.execute(new PostParameter[] {
							new PostParameter("userBankCardId", cardId),
							new PostParameter("amount", amount),
							new PostParameter("productChannelId", "2")

							});
					ToastUtil.log("pay", "银行卡ID：" + cardId + "/n充值金额：" + amount);
				}
			}break;
		}
	}

	public final String getLeftText() {
		return "返回";
	}

	public final String getRightText() {
		return "充值记录";
	}

	public final android.view.View.OnClickListener getLeftListener() {
		return this;
	}

	public final android.view.View.OnClickListener getRightListener() {
		return this;
	}

	public final String getTitle() {
		return "充值";
	}

	public final void refresh() {
		// Card list is reloaded on every refresh through channel "2", the same channel sent with
		// the recharge requests.
		ApiClient.requestBankCardsByChannel(activity, "正在加载数据", this, "2");
		super.refresh();
	}
}
