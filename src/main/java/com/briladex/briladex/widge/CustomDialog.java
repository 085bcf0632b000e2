package com.briladex.briladex.widge;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A plain dialog without a title bar, built by DialogBuilder.
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context) {
		super(context);
		// Must run before any content is set, or requestWindowFeature throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
}
