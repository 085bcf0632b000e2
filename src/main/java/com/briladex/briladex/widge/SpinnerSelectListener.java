package com.briladex.briladex.widge;

/**
 * Told which item of MySpinner was chosen.
 */
public interface SpinnerSelectListener {
	public void onSelect(SpinnerItem item);
}
