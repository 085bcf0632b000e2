/*
 * Settings row built from an inflated layout with a title, a value, left and right icons, and top
 * and bottom dividers. It is configured once from XML attributes and can be adjusted afterwards
 * through its setters.
 */
package com.briladex.briladex.widge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briladex.briladex.R;

public class SettingItemView extends LinearLayout {
	private TextView titleView;
	private TextView valueView;

	private View divider;
	private View topDivider;
	private ImageView leftIcon;
	private ImageView rightIcon;

	public SettingItemView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Inflating with this as root attaches the layout as children of this row, so the lookups
		// below find its views.
		View view = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.view_item_setting, this);
		leftIcon = (ImageView) view.findViewById(R.id.setting_left_icon);
		rightIcon = (ImageView) view.findViewById(R.id.right_icon);
		titleView = (TextView) view.findViewById(R.id.setting_title);
		valueView = (TextView) view.findViewById(R.id.value);
		divider = view.findViewById(R.id.divider);
		topDivider = view.findViewById(R.id.top_divider);

		// Set/get xml attributes into view
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
		// Attributes are read by index into the SettingItemView styleable; unset ones fall back to
		// a black title, a grey value, no backgrounds, a visible top divider (0 is View.VISIBLE),
		// a GONE left icon and the right-arrow drawable.
		titleView.setText(array.getText(2));
		titleView.setTextColor(array.getColor(6, Color.BLACK));
		valueView.setText(array.getText(3));
		valueView.setTextColor(array.getColor(7,
				Color.GRAY));
		valueView.setBackgroundResource(array.getResourceId(
				8, 0));
		setBackgroundResource(array.getResourceId(9, 0));
		topDivider.setVisibility(array.getInt(1, 0));
		leftIcon.setVisibility(array.getInt(0, View.GONE));
		leftIcon.setImageResource(array.getResourceId(4, 0));
		rightIcon.setImageResource(array.getResourceId(
				5, R.drawable.cell_arrow_right));
		// The array must be recycled once it has been read, and not used after that.
		array.recycle();
	}

	public final void setDividerVisible(boolean visible) {
		// GONE rather than INVISIBLE, so a hidden divider takes no space.
		divider.setVisibility(visible ? VISIBLE : GONE);
	}

	public void setRightImageSrc(int resId) {
		rightIcon.setImageResource(resId);
	}

	public void setTitleText(String text) {
		titleView.setText(text);
	}

	public void setValueText(String text) {
		valueView.setText(text);
	}
}
