/*
 * Page for resetting the pay password with an ID number, the new password twice and an SMS code.
 * SendCodeClickListener requests the code with id 0, and onSuccess then disables the send button
 * and starts the CountdownHandler loop through the shared countdownSeconds field.
 * ResetPayPasswordSubmitListener checks the form and submits with id 1, after which the page pops.
 * The two password fields open a KeyboardUtil keypad anchored to anchorView, which is hidden when
 * the code field's focus changes or the page hides.
 */
package com.briladex.briladex.account;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.util.ToastUtil;
import com.briladex.briladex.widge.KeyboardUtil;

public final class ResetPayPasswordSubView extends BasePage implements
		android.view.View.OnClickListener, ApiListener {

	public ResetPayPasswordSubView(CMMMainActivity cmmmainactivity) {
		super(cmmmainactivity);
		// The EVENT_ values match the request ids checked in onSuccess. MSG_COUNTDOWN is the
		// Handler message code; it shares the value 1 with EVENT_RESET_DONE but has no link to it.
		EVENT_SEND_CODE = 0;
		EVENT_RESET_DONE = 1;
		MSG_COUNTDOWN = 1;
		MSG_DONE = 2;
		countdownSeconds = 60;// 倒数秒数
		countdownHandler = new CountdownHandler(this); // 用于倒数协议
	}

	public final void onError(ApiException apiexception) {
		ToastUtil.show(activity, apiexception.message);
	}

	public final void onStart(ApiException apiexception) {
	}

	public final void onSuccess(Object obj, int i) {
		if (i == 0) {
			ToastUtil.show(activity, "验证码已发送！");
			sendCodeButton.setEnabled(false);
			// Resetting to 60 restarts the count after each successful send, and the button stays
			// disabled until CountdownHandler reaches zero.
			countdownSeconds = 60;
			countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000L);
		}
		if (i == 1) {
			ToastUtil.show(activity, "支付密码已重置成功！");
			getController().popPage();
		}
	}

	// 身份证号
	EditText idCardInput;

	// 交易密码
	EditText payPasswordInput;

	// 确认密码
	EditText confirmPasswordInput;

	// 验证码
	EditText smsCodeInput;

	// 提交button
	private Button submitButton;

	// 获取验证码button
	Button sendCodeButton;

	private View anchorView;
	/**
	 * Shared with CodeFocusListener, which hides the keypad through it.
	 */
	KeyboardUtil keyboardHelper;
	private final int EVENT_SEND_CODE;
	private final int EVENT_RESET_DONE;
	int MSG_COUNTDOWN;
	private int MSG_DONE;
	/**
	 * Decremented by CountdownHandler, which also writes the remaining seconds onto
	 * sendCodeButton.
	 */
	int countdownSeconds;
	Handler countdownHandler;

	final void initView() {
		View view = inflater.inflate(0x7f030048, null);
		anchorView = view.findViewById(0x7f0500ec);
		keyboardHelper = new KeyboardUtil();
		confirmPasswordInput = (EditText) view.findViewById(0x7f050129);
		payPasswordInput = (EditText) view.findViewById(0x7f050128);
		idCardInput = (EditText) view.findViewById(0x7f050127);
		smsCodeInput = (EditText) view.findViewById(0x7f050090);
		submitButton = (Button) view.findViewById(0x7f05012a);
		sendCodeButton = (Button) view.findViewById(0x7f050091);
		submitButton.setOnClickListener(new ResetPayPasswordSubmitListener(
				this));
		smsCodeInput.setOnFocusChangeListener(new CodeFocusListener(this));
		payPasswordInput.setOnClickListener(this);
		confirmPasswordInput.setOnClickListener(this);
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		rootView = view;
	}

	public final String getLeftText() {
		return "返回";
	}

	public final android.view.View.OnClickListener getLeftListener() {
		return new ResetPayPasswordCancelListener(this);
	}

	public final String getTitle() {
		return "重置支付密码";
	}

	public final void onHide() {
		// The custom keypad is not part of the page's view tree, so it is hidden explicitly when
		// the page goes away.
		keyboardHelper.hide();
		super.onHide();
	}

	public final void onClick(View view) {
		int i = view.getId();
		// 2131034408 equals 0x7f050128, payPasswordInput's id.
		if (i == 2131034408) {
			activity.hideKeyboard(payPasswordInput);
			// The system keyboard is hidden first so only the custom keypad shows. Its height is
			// two fifths of the screen height using integer division, e.g. 1920 / 5 * 2 = 768.
			keyboardHelper.show(activity, anchorView, payPasswordInput,
					ToastUtil.getScreenHeight(activity) / 5 * 2, new PrimaryKeypadListener(
							this));
		}
		// 2131034409 equals 0x7f050129, confirmPasswordInput's id. It gets the same keypad with
		// SecondaryKeypadListener.
		if (i == 2131034409) {
			activity.hideKeyboard(confirmPasswordInput);
			keyboardHelper.show(activity, anchorView, confirmPasswordInput,
					ToastUtil.getScreenHeight(activity) / 5 * 2,
					new SecondaryKeypadListener(this));
		}
	}

	public final void refresh() {
		super.refresh();
	}
}
