/*
 * Progress bar with a percentage label that slides along above the bar to follow the current
 * progress.
 */
package com.briladex.briladex.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briladex.briladex.R;
import com.briladex.briladex.util.ToastUtil;

public class MyProgressBar extends LinearLayout{
	private ProgressBar progressBar;
	private FrameLayout tipLayout;
	private TextView tipText;

	public MyProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		updateTipPosition(context, 0);
	}

	/**
	 * Inflates the layout only on the first call, then re-finds the views and sets the label's x.
	 * Before layout the widths are 0, so the label sits at the margin. Example: bar width 400, max
	 * 100, progress 50, label width 60 and margin 20 give 200 - 30 + 20 = 190.
	 */
	private void updateTipPosition(Context context,float offset) {
		if (getChildCount() == 0) View.inflate(context, R.layout.progress_layout, this);
		View v = getChildAt(0);
		progressBar=(ProgressBar) v.findViewById(R.id.progress);
		tipLayout=(FrameLayout) v.findViewById(R.id.tip_frame_layout);
		tipText=(TextView) v.findViewById(R.id.tip_text);
		int frameWidth=tipLayout.getWidth();
		float barWidth=progressBar.getWidth();
		float max=progressBar.getMax();
		float progress=progressBar.getProgress();
		float margin = ToastUtil.dpToPx(getContext(), 10);
		//计算出来要放的位置
		float tipPostion=(barWidth*(progress/max))-(frameWidth/2)+margin-offset;
		tipLayout.setX(tipPostion);
	}
	public MyProgressBar(Context context) {
		super(context);
		updateTipPosition(context, 0);
	}
	public void setProgress(float progress) {
		progressBar.setProgress((int)progress);
		tipText.setText((int)progress+"%");
		float offset=0;
		// Above 96 the label shifts left by (progress - 90) * 2, e.g. 98 moves it 16 px.
		if(progress>96){
			offset=(progress-90)*2;
		}
		updateTipPosition(getContext(),offset);
	}
}
