/*
 * Two layout directions, vertical and horizontal, for the pull-to-refresh widgets.
 */
package com.briladex.briladex.widge;

public enum Orientation {
	VERTICAL,
	HORIZONTAL;
}
