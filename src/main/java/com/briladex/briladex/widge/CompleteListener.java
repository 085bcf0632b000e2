package com.briladex.briladex.widge;

/**
 * Called by PatternUnlockView when a pattern of at least four nodes has been drawn.
 */
public interface CompleteListener {
	/**
	 * Receives no pattern. It only signals that drawing has finished.
	 */
	public void onComplete();
}
