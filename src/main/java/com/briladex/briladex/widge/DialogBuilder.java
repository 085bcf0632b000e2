package com.briladex.briladex.widge;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a CustomDialog with a message and up to two buttons; a button's listener gets the dialog
 * and DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
public class DialogBuilder {
	private final Context context;
	private String message;
	private String positiveText;
	private String negativeText;
	private DialogInterface.OnClickListener positiveListener;
	private DialogInterface.OnClickListener negativeListener;

	public DialogBuilder(Context context) {
		this.context = context;
	}

	public DialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	public DialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
		this.positiveText = text;
		this.positiveListener = listener;
		return this;
	}

	public DialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
		this.negativeText = text;
		this.negativeListener = listener;
		return this;
	}

	public CustomDialog create() {
		// Final so that the button click listeners can capture it.
		final CustomDialog dialog = new CustomDialog(context);
		// 16 dp converted to pixels, e.g. 32 px at density 2.0.
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(padding, padding, padding, padding);
		TextView messageView = new TextView(context);
		messageView.setText(message);
		root.addView(messageView);
		LinearLayout buttons = new LinearLayout(context);
		buttons.setGravity(Gravity.END);
		// The negative button is added first, so it sits left of the positive one. A button
		// appears only when its text is set.
		if (negativeText != null) {
			buttons.addView(button(dialog, negativeText, negativeListener,
					DialogInterface.BUTTON_NEGATIVE));
		}
		if (positiveText != null) {
			buttons.addView(button(dialog, positiveText, positiveListener,
					DialogInterface.BUTTON_POSITIVE));
		}
		root.addView(buttons);
		dialog.setContentView(root);
		return dialog;
	}

	private Button button(final CustomDialog dialog, String text,
			final DialogInterface.OnClickListener listener, final int which) {
		Button button = new Button(context);
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A listener replaces the default close. It gets the dialog and must dismiss it
				// itself when needed.
				if (listener != null) {
					listener.onClick(dialog, which);
				} else {
					dialog.dismiss();
				}
			}
		});
		return button;
	}
}
