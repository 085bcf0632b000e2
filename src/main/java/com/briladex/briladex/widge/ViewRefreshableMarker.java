package com.briladex.briladex.widge;

import android.view.View;

/**
 * Empty marker interface, bounded to View subclasses.
 */
public interface ViewRefreshableMarker<V extends View> {

}
