/*
 * Positive-button handler of the safety dialog on ProductDetailPage. It logs an analytics event
 * and starts the security template task tagged with the page's codeSafety, so
 * ProductDetailPage.onSuccess shows the result.
 */
package com.briladex.briladex.account;

import android.content.DialogInterface;

import com.briladex.briladex.api.SecurityTemplateTask;
import com.briladex.briladex.net.PostParameter;
import com.umeng.analytics.MobclickAgent;

final class SafeDialogClickListener implements DialogInterface.OnClickListener {

	final ProductDetailPage owner;

	SafeDialogClickListener(ProductDetailPage owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MobclickAgent.onEvent(owner.activity, "userClickProductSafeHTML");
		SecurityTemplateTask task = new SecurityTemplateTask(owner.activity,
				"数据加载中...", owner);
		task.setRequestId(owner.codeSafety);
		task.execute(new PostParameter[0]);
	}
}
