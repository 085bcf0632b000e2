/*
 * Row of dot indicators for paged images. setCount rebuilds one inflated dot per image with the
 * first marked selected, and setSelection then marks one position selected and the rest normal,
 * relying on the count and child order that setCount left.
 */
package com.briladex.briladex.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briladex.briladex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆点页面指示器
 */
public class SelectPoint extends LinearLayout {
	// 定义成员变量
	private int count;
	private List<ImageView> dots = new ArrayList<ImageView>();

	public SelectPoint(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SelectPoint(Context context) {
		super(context);
	}

	// count 图片数量
	public void setCount(int count) {
		this.count = count;

		// Orientation and gravity are reapplied on each call, and old dots are removed first so
		// repeated calls do not stack rows.
		this.setOrientation(HORIZONTAL);
		this.setGravity(Gravity.CENTER_HORIZONTAL);
		// 根据图片数量，生成圆点，添加到布局
		dots.clear();
		this.removeAllViews();
		for (int i = 0; i < this.count; i++) {
			ImageView dot = (ImageView) View
					.inflate(getContext(), R.layout.select_point_item, null);

			if (i == 0) {
				dot.setBackgroundResource(R.drawable.select_point_pres);
			} else {
				dot.setBackgroundResource(R.drawable.select_point_normal);
			}

			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			// A 1px left margin separates the dots.
			lp.leftMargin = 1;
			this.addView(dot, i, lp);
			dots.add(dot);
		}
	}

	// 3 显示 position代表图片位置
	public void setSelection(int position) {
		// A position outside 0 to count-1 leaves every dot normal; before setCount runs, count is
		// 0 and nothing happens.
		for (int i = 0; i < count; i++) {
			if (position == i) {
				this.getChildAt(i).setBackgroundResource(
						R.drawable.select_point_pres);
			} else {
				this.getChildAt(i).setBackgroundResource(
						R.drawable.select_point_normal);
			}
		}
	}
}
