package com.briladex.briladex.widge;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/**
 * Fetches one picture on a worker thread and hands it to the listener on the main thread, unless
 * it was cancelled first.
 */
public class ImageLoadTask implements Runnable {
	/**
	 * One handler for all tasks, tied to the main looper.
	 */
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final Context context;
	private final ImageSource source;
	private ImageLoadListener listener;
	/**
	 * Volatile because cancel is called on one thread and read on the worker thread.
	 */
	private volatile boolean cancelled = false;

	public ImageLoadTask(Context context, ImageSource source) {
		this.context = context;
		this.source = source;
	}

	public void setListener(ImageLoadListener listener) {
		this.listener = listener;
	}

	public void cancel() {
		cancelled = true;
	}

	@Override
	public void run() {
		final Bitmap bitmap = source.getBitmap(context);
		// Checked after the fetch and again on the main thread, so a cancel during either wait
		// stops delivery. A null bitmap is dropped.
		if (cancelled || listener == null || bitmap == null) {
			return;
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!cancelled) {
					listener.onLoaded(bitmap);
				}
			}
		});
	}
}
