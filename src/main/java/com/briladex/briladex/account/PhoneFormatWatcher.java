/*
 * Inserts spaces into the phoneDisplay text at indexes 3 and 8, grouping a mobile number as 3-4-4
 * digits.
 */
package com.briladex.briladex.account;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 根据输入的手机号码添加空格，以方便用户输入
 */
final class PhoneFormatWatcher implements TextWatcher {
	final PhoneInputPage page;

	PhoneFormatWatcher(PhoneInputPage page) {
		this.page = page;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		String content = editable.toString();
		if (content.length() >= 4 && content.charAt(3) != ' ') {
			editable.insert(3, " ");
			// The insert runs this watcher again, which may add the second space too.
			content = editable.toString();
		}
		// Index 8 is checked on the already spaced text; for example, 138 12345678 becomes 138
		// 1234 5678.
		if (content.length() >= 10 && content.charAt(8) != ' ') {
			editable.insert(8, " ");
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
