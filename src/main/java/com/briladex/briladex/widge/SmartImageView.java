/*
 * Image view that loads its picture off the main thread: setImage wraps a source in an
 * ImageLoadTask, gives it a listener bound to this view, and runs it on a pool shared by all
 * instances.
 */
package com.briladex.briladex.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SmartImageView extends ImageView {

	/**
	 * Static, so at most four loads run at once across every SmartImageView.
	 */
	private static ExecutorService executor = Executors.newFixedThreadPool(4);
	private ImageLoadTask currentTask;
	boolean bgFlag = false;

	public SmartImageView(Context context) {
		super(context);
	}

	public SmartImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SmartImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setBg(boolean bgFlag) {
		this.bgFlag = bgFlag;
	}

	public void setImage(ImageSource source) {
		// The previous task is cancelled and dropped first, so the view holds only its latest
		// request.
		if (currentTask != null) {
			currentTask.cancel();
			currentTask = null;
		}

		currentTask = new ImageLoadTask(getContext(), source);
		currentTask.setListener(new ImageLoadListener(SmartImageView.this));
		executor.execute(currentTask);
	}

	public void setImageContact(long contactId) {
		setImage(new ContactImageSource(contactId));
	}

	public void setImageUrl(String url) {
		setImage(new UrlImageSource(url));
	}

	public SmartImageView(Context context, boolean bgFlag) {
		super(context);
		this.bgFlag = bgFlag;
	}
}
