package com.briladex.briladex.widge;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

/**
 * Shows the numeric KeyboardView at the bottom of the screen in place of the system keyboard.
 */
public final class KeyboardUtil {
	private PopupWindow popupWindow;

	public void show(Activity activity, View anchor, EditText editText, int height,
			KeypadListener listener) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// The system keyboard is hidden first so that it does not cover the keypad.
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
		// Any keypad still open is closed, so only one is ever shown.
		hide();
		KeyboardView keyboardView = new KeyboardView(activity, height);
		keyboardView.setOnClickKeyBoard(listener);
		popupWindow = new PopupWindow(keyboardView, ViewGroup.LayoutParams.MATCH_PARENT, height);
		// Full width and height pixels tall, at the bottom of the anchor's window.
		popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
	}

	public boolean isShowing() {
		return popupWindow != null && popupWindow.isShowing();
	}

	/**
	 * Does nothing when no keypad is open.
	 */
	public void hide() {
		if (isShowing()) {
			popupWindow.dismiss();
		}
	}
}
