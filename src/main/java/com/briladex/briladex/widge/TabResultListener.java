/*
 * Callback that receives a TabType result through onResult.
 */
package com.briladex.briladex.widge;

public interface TabResultListener {
	public void onResult(TabType tabType);
}
