/*
 * Radio group that styles its buttons as a segmented control, giving each child a background by
 * its position once inflation finishes.
 */
package com.briladex.briladex.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.briladex.briladex.R;

public class SegmentedRadioGroup extends RadioGroup {

    public SegmentedRadioGroup(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Three children get left, centre and right; two get left and right because the centre
        // loop runs zero times; one gets the single style; with none, nothing happens.
        final int count = super.getChildCount();
        if (count > 1) {
            super.getChildAt(0).setBackgroundResource(R.drawable.segment_tab_left);
            for (int i = 1; i < count - 1; i++) {
                super.getChildAt(i).setBackgroundResource(R.drawable.segment_tab_center);
            }
            super.getChildAt(count - 1).setBackgroundResource(R.drawable.segment_tab_right);

        } else if (count == 1) {
            super.getChildAt(0).setBackgroundResource(R.drawable.segment_tab_single);
        }
    }
}
