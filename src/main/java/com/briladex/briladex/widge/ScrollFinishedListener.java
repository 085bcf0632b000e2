/*
 * Callback that SmoothScrollRunnable invokes once its scroll ends or stops running.
 */
package com.briladex.briladex.widge;

interface ScrollFinishedListener {
	void onSmoothScrollFinished();
}
