/*
 * Callback with a single onRefresh method, typed by the View it refreshes.
 */
package com.briladex.briladex.widge;

import android.view.View;

public interface RefreshCallback<V extends View> {
	void onRefresh();
}
