/*
 * Opens the product's channel account. The open button sends the channel id, read from the
 * controller's shared data, through OpenProductAccountRequest. On success HAS_SUB_ACCOUNT is set
 * to true, then this page is popped and the amount entry page pushed, so going back from there
 * skips this page. Errors only show the server message and leave the user here to try again.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.api.OpenProductAccountRequest;
import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.PostParameter;
import com.briladex.briladex.util.PrefKeys;
import com.briladex.briladex.util.ToastUtil;

/**
 * Opens the user's account in the product's channel, the last step of the buy gate; on success
 * it goes on to the purchase page.
 */
public final class OpenChannelFragment extends BasePage implements OnClickListener, ApiListener {

	private Button openButton;

	public OpenChannelFragment(CMMMainActivity activity) {
		super(activity);
	}

	@Override
	final void initView() {
		rootView = inflater.inflate(R.layout.open_channel_subview, null);
		openButton = (Button) rootView.findViewById(R.id.open_channel_account);
		openButton.setOnClickListener(this);
	}

	@Override
	public void onError(ApiException e) {
		ToastUtil.show(activity, e.message);
	}

	@Override
	public void onSuccess(Object response, int requestId) {
		// Request id 0 is the only id this page sets, on the open task.
		if (requestId == 0) {
			ToastUtil.show(activity, "开户成功！");
			// Stored before the page swap, so it is already in shared data when the amount page is
			// pushed.
			getController().putSharedData(PrefKeys.HAS_SUB_ACCOUNT, true);
			// Pop first, then push, so the amount page takes this page's place on the stack
			// instead of sitting above it.
			getController().popPage();
			getController().pushPage(PageId.TENDERINPUTMONEY);
		}
	}

	@Override
	public void onStart(ApiException e) {
	}

	@Override
	public String getTitle() {
		return "开通账户";
	}

	@Override
	public String getLeftText() {
		return "返回";
	}

	@Override
	public OnClickListener getLeftListener() {
		return new OpenChannelBackListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.open_channel_account) {
			OpenProductAccountRequest task = new OpenProductAccountRequest(activity,
					"正在开户", this);
			task.setRequestId(0);
			task.execute(new PostParameter[] { new PostParameter("productChannelId",
					(String) getController().getSharedData(PrefKeys.PRODUCT_CHANNEL_ID)) });
		}
	}
}
