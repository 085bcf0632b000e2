package com.briladex.briladex.widge;

import android.widget.AbsListView;

/**
 * A scroll listener of NewXListView that is also told while the header or footer animates.
 */
public interface RefreshScrollListener extends AbsListView.OnScrollListener {
}
