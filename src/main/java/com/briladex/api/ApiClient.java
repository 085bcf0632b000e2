/*
 * Exposes one static method per server call. Each builds a request or task object bound to the
 * caller's Context, progress message and ApiListener, sets a request id, then calls execute with
 * the post parameters, or with none. Some methods take the request id from the caller and others
 * fix it at 0 or 1. Callers that share one listener, such as BindBankCardActivity, branch on that
 * id in onSuccess to tell replies apart. Only the execute call starts a request, so setRequestId
 * comes before it in every method.
 */
package com.briladex.api;

import android.content.Context;

import com.briladex.briladex.api.AccountIndexRequest;
import com.briladex.briladex.api.AvailableBalanceRequest;
import com.briladex.briladex.api.BankCardListByChannelRequest;
import com.briladex.briladex.api.BankListTask;
import com.briladex.briladex.api.LoginRequest;
import com.briladex.briladex.api.LogoutRequest;
import com.briladex.briladex.api.MessageListRequest;
import com.briladex.briladex.api.ProductDescTask;
import com.briladex.briladex.api.ProductInfoTask;
import com.briladex.briladex.api.ProductRiskTask;
import com.briladex.briladex.api.RecommendTask;
import com.briladex.briladex.api.ResetLoginPasswordTask;
import com.briladex.briladex.api.VersionCheckRequest;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.PostParameter;

public final class ApiClient {

	/**
	 * Sends no post parameters and always uses request id 1, whatever else the same listener is
	 * waiting on.
	 */
	public static void requestAccountIndex(Context context, String message,
			ApiListener listener) {
		AccountIndexRequest req = new AccountIndexRequest(context, message,
				listener);
		req.setRequestId(1);
		req.execute();
	}

	public static void requestRecommend(Context context, String message,
			ApiListener listener, int requestId) {
		RecommendTask task = new RecommendTask(context, message, listener);
		task.setRequestId(requestId);
		// The caller supplies no channel id here; the parameter is built from its name alone,
		// unlike requestBanksByChannel.
		task.execute(new PostParameter("productChannelId"));
	}

	public static void requestBanksByChannel(Context context,
			String message, ApiListener listener, int requestId,
			String productChannelId) {
		BankListTask task = new BankListTask(context, message, listener);
		// BindBankCardActivity passes BANK_LIST as this id with channel "2", then routes the reply
		// through its BANK_LIST case.
		task.setRequestId(requestId);
		task.execute(new PostParameter("productChannelId", productChannelId));
	}

	public static void requestLogin(Context context, String message,
			ApiListener listener, int requestId, String phone, String pass) {
		LoginRequest req = new LoginRequest(context, message, listener);
		req.setRequestId(requestId);
		// Posts the phone number as mobile and the password as password, in that order.
		req.execute(new PostParameter("mobile", phone), new PostParameter(
				"password", pass));
	}

	public static void requestProductInfo(Context context, String message,
			ApiListener listener, String productId) {
		ProductInfoTask task = new ProductInfoTask(context, message, listener);
		task.setRequestId(1);
		task.execute(new PostParameter("productId", productId));
	}

	public static void requestResetLoginPassword(Context context, String message,
			ApiListener listener, String phone, String pass, String code) {
		ResetLoginPasswordTask task = new ResetLoginPasswordTask(context,
				message, listener);
		// The id is fixed at 0. The single pass argument fills both password and passwordAgain, so
		// the confirmation field always equals the password.
		task.setRequestId(0);
		task.execute(new PostParameter("mobile", phone),
				new PostParameter("password", pass), new PostParameter("code",
						code), new PostParameter("passwordAgain", pass));
	}

	public static void requestMessageList(Context context, boolean start,
			String message, ApiListener listener) {
		MessageListRequest request = new MessageListRequest(context, start,
				message, listener);
		request.setRequestId(0);
		request.execute();
	}

	public static void requestLogout(Context context, boolean start,
			String message, ApiListener listener, int type) {
		LogoutRequest request = new LogoutRequest(context, start, message,
				listener);
		// The type argument becomes the request id. CMMMainActivity calls this with start false, a
		// null message, a null listener and type 0.
		request.setRequestId(type);
		request.execute();
	}

	public static void requestBankCardsByChannel(Context context, String message,
			ApiListener listener, String productChannelId) {
		BankCardListByChannelRequest request = new BankCardListByChannelRequest(
				context, message, listener);
		request.setRequestId(0);
		request.execute(new PostParameter("productChannelId", productChannelId));
	}

	public static void requestAvailableBalance(Context context, String message,
			ApiListener listener, int requestId) {
		AvailableBalanceRequest request = new AvailableBalanceRequest(context,
				message, listener);
		request.setRequestId(requestId);
		request.execute();
	}

	public static void requestAppVersion(Context context, String message,
			ApiListener listener, int requestId, String versionString) {
		VersionCheckRequest request = new VersionCheckRequest(context, message,
				listener);
		request.setRequestId(requestId);
		// Only the version string comes from the caller; osType is always the constant OS_ANDROID.
		request.execute(new PostParameter("versionNumber", versionString),
				new PostParameter("osType", "OS_ANDROID"));
	}

	public static void requestProductRisk(Context context, String message,
			ApiListener listener, String productId) {
		ProductRiskTask task = new ProductRiskTask(context, message, listener);
		// Same shape as requestProductInfo, but with request id 0 instead of 1.
		task.setRequestId(0);
		task.execute(new PostParameter("productId", productId));
	}

	public static void requestProductDesc(Context context, String message,
			ApiListener listener, String productId) {

		ProductDescTask task = new ProductDescTask(context, message, listener);
		// Posts the same productId parameter as requestProductRisk, with request id 0.
		task.setRequestId(0);
		task.execute(new PostParameter("productId", productId));
	}
}
