/*
 * Callback that receives the position of the item picked in an AdapterPopupWindow list.
 */
package com.briladex.briladex.popupwindow;

public interface OnItemPickListener {

	public abstract void onItemSelected(int index);

}
