/*
 * Mirrors the phone input field into the phoneDisplay view, and shows or hides that view and the
 * clear button to match the field's content.
 */
package com.briladex.briladex.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * 将输入的手机号码同步到显示框，并随内容切换显示框和清除按钮的可见性
 */
final class PhoneClearWatcher implements TextWatcher {
	final PhoneInputPage page;

	PhoneClearWatcher(PhoneInputPage page) {
		this.page = page;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// Clearing the field removes the display from layout and makes the clear button invisible.
		// Any other change makes both visible if needed and copies the text, which
		// PhoneFormatWatcher then spaces.
		if (TextUtils.isEmpty(editable.toString()) && this.page.phoneDisplay.isShown()) {
			this.page.phoneDisplay.setVisibility(View.GONE);
			this.page.clearPhoneButton.setVisibility(View.INVISIBLE);
		} else {
			if (!this.page.phoneDisplay.isShown()) {
				this.page.phoneDisplay.setVisibility(View.VISIBLE);
				this.page.clearPhoneButton.setVisibility(View.VISIBLE);
			}
			this.page.phoneDisplay.setText(editable.toString());
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
