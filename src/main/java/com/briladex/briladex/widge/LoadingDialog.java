package com.briladex.briladex.widge;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a message, shown while a request runs.
 */
public class LoadingDialog extends Dialog {
	private TextView messageView;

	public LoadingDialog(Context context, String message) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		layout.setPadding(padding, padding, padding, padding);
		layout.addView(new ProgressBar(context));
		messageView = new TextView(context);
		messageView.setPadding(padding, 0, 0, 0);
		messageView.setText(message);
		layout.addView(messageView);
		setContentView(layout);
	}

	public static LoadingDialog createDialog(Context context, String message, boolean cancelable) {
		LoadingDialog dialog = new LoadingDialog(context, message);
		dialog.setCancelable(cancelable);
		return dialog;
	}

	public static LoadingDialog show(Context context, String message, boolean cancelable) {
		LoadingDialog dialog = createDialog(context, message, cancelable);
		dialog.show();
		return dialog;
	}
}
