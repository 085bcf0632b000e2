package com.briladex.briladex.widge;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Puts a loaded picture into its SmartImageView, as the background when the view asks for that.
 */
public class ImageLoadListener {
	final SmartImageView imageView;

	ImageLoadListener(SmartImageView imageView) {
		this.imageView = imageView;
	}

	/**
	 * Called on the main thread by ImageLoadTask. bgFlag is read at delivery time, not when the
	 * load started.
	 */
	public void onLoaded(Bitmap bitmap) {
		if (imageView.bgFlag) {
			imageView.setBackgroundDrawable(new BitmapDrawable(imageView.getResources(), bitmap));
		} else {
			imageView.setImageBitmap(bitmap);
		}
	}
}
