/*
 * Click listener that closes the guide activity it was built with, whatever view was clicked.
 */
package com.briladex.briladex;

import android.view.View;

final class GuideCloseListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideCloseListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
