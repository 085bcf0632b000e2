package com.briladex.briladex.widge;

/**
 * One choice of MySpinner; the list shows its name.
 */
public class SpinnerItem {
	public String name;

	public SpinnerItem(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
