package com.briladex.briladex.widge;

/**
 * The four bottom tabs, in the order of tab_item_layout1 to tab_item_layout4.
 */
public enum TabType {
	TAB1, TAB2, TAB3, TAB4
}
