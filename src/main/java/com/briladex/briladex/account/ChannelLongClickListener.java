/*
 * On a long press, shows a short toast with the UMENG_CHANNEL metadata value, with "0" passed as
 * the default. Returning false leaves the event unconsumed.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.View.OnLongClickListener;
import android.widget.Toast;

import com.briladex.briladex.util.ToastUtil;

final class ChannelLongClickListener implements OnLongClickListener{
    final AboutPage owner;

	ChannelLongClickListener(AboutPage aboutpage) {
		owner = aboutpage;
	}

	@Override
	public boolean onLongClick(View onlick) {
		Toast.makeText(owner.activity,
				"渠道号为：" + ToastUtil.getMetaData(owner.activity, "UMENG_CHANNEL", "0"),
				Toast.LENGTH_SHORT).show();
		return false;
	}
}
