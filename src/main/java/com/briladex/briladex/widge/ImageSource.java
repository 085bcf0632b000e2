package com.briladex.briladex.widge;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Where a SmartImageView picture comes from; getBitmap runs on a worker thread.
 */
public interface ImageSource {
	/**
	 * May return null, in which case ImageLoadTask delivers nothing.
	 */
	public Bitmap getBitmap(Context context);
}
