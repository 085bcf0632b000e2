/*
 * Collects a phone number and a verification code for resetting the login password. Sending a code
 * validates the phone, posts it as "mobile" with request id 0, and on success disables the send
 * button and starts a 60-second countdown that ForgetPasswordHandler ticks through fields it
 * shares with this page. The next button stores the phone and code in the controller's shared data
 * and pushes the page that sets the new password.
 */
package com.briladex.briladex.account;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.api.ResetLoginPasswordCodeTask;
import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.PostParameter;
import com.briladex.briladex.util.PrefKeys;
import com.briladex.briladex.util.StringUtil;
import com.briladex.briladex.util.ToastUtil;

/**
 * 忘记登录密码页面
 * 
 */
public final class ForgotPasswordPage extends BasePage implements OnClickListener,
		ApiListener
{
	/**
	 * Package-visible because ForgetPasswordHandler changes its text and enabled state during the
	 * countdown.
	 */
	Button sendCodeButton;
	private Button submitButton;
	private EditText phoneInput;
	private EditText codeInput;

	public ForgotPasswordPage(CMMMainActivity activity)
	{
		super(activity);
	}

	@Override
	final void initView()
	{

		this.rootView = this.inflater.inflate(R.layout.layout_forget_pwd, null);
		sendCodeButton = (Button) this.rootView.findViewById(R.id.getcodebutton);
		phoneInput = (EditText) this.rootView.findViewById(R.id.editphone);
		codeInput = (EditText) this.rootView.findViewById(R.id.editpasscode);
		// 提交密码重置
		submitButton = (Button) this.rootView.findViewById(R.id.nextbutton);

		this.rootView.findViewById(R.id.leftButton).setOnClickListener(this);

		this.rootView.findViewById(R.id.rightText).setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

	}

	@Override
	public void onError(ApiException exception)
	{
		ToastUtil.show(this.activity, exception.message);
	}

	@Override
	public void onStart(ApiException exception)
	{

	}
	final private int IDLE_STATE = 0;
	// 验证码剩余时间Message:
	int MSG_COUNTDOWN = 1;
	private int maxRetries = 2;
	/**
	 * secondsLeft, MSG_COUNTDOWN and countdownHandler are read and written by
	 * ForgetPasswordHandler, so they keep package access.
	 */
	int secondsLeft = 60;// 验证码剩余时间
	/**
	 * Created with the page, so its messages run on the looper of the thread that constructs the
	 * page.
	 */
	Handler countdownHandler = new ForgetPasswordHandler(this);

	@Override
	public void onSuccess(Object data, int type)
	{
		// Type 0 is the id given to the code request in onClick.
		if (type == 0)
		{
			// 成功
			ToastUtil.show(this.activity, "验证码已发送！");
			this.sendCodeButton.setEnabled(false);
			// Resetting to 60 here restarts the countdown from the full time each time a code is
			// sent.
			this.secondsLeft = 60;
			this.countdownHandler.sendEmptyMessageDelayed(this.MSG_COUNTDOWN, 1000L);

		}
	}

	@Override
	public void onClick(View v)
	{

		if (v.getId() == R.id.getcodebutton)
		{
			if (TextUtils.isEmpty(this.phoneInput.getText().toString()))
			{
				ToastUtil.show(this.activity, "请输入手机号码");
				return;
			}
			// StringUtil.isMobileNumber decides the accepted phone format; an empty field is
			// caught first with its own message.
			if (!StringUtil.isMobileNumber(this.phoneInput.getText().toString()))
			{
				ToastUtil.show(this.activity, "请输入正确的的手机号码");
				return;
			}
			String phone = this.phoneInput.getText().toString();
			// 验证码请求
			CMMMainActivity mainActivity = this.activity;

			ResetLoginPasswordCodeTask task = new ResetLoginPasswordCodeTask(mainActivity,
					"正在加载数据", this);
			task.setRequestId(0);

			task.execute(new PostParameter[] { new PostParameter("mobile", phone) });
		}// end send code
		// The id checks are separate ifs rather than else-ifs; each view id matches at most one of
		// them.
		if (v.getId() == R.id.nextbutton)
		{
			if (TextUtils.isEmpty(this.codeInput.getText().toString()))
			{
				ToastUtil.show(this.activity, "请输入验证码");
				return;
			}
			else
			{
				// 提交验证码
				// 跳转设置登陆密码页面

				{
					// The phone and code are stored as the fields read now, under these PrefKeys
					// keys, for the page pushed next.
					this.getController().putSharedData(PrefKeys.forgetLoginPhoneKey,
							this.phoneInput.getText().toString());
					this.getController().putSharedData(PrefKeys.forgetLoginCodeKey,
							this.codeInput.getText().toString());

					this.getController().pushPage(PageId.FORGETPWDANDSETPWD);
				}

			}
		}
		// The back button and the right-hand text both close this page.
		if ((v.getId() == R.id.leftButton) || (v.getId() == R.id.rightText))
		{
			this.getController().popPage();
		}
	}

	@Override
	public String getTitle()
	{
		return null;
	}

}
