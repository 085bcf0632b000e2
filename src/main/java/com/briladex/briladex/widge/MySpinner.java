/*
 * Wraps a Spinner inflated from my_spinner, fills it from a SpinnerItem array and returns the
 * selected item's name.
 */
package com.briladex.briladex.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;

import com.briladex.briladex.R;

public class MySpinner extends FrameLayout{
	private Spinner spinner;
	/**
	 * Package-visible; the SpinnerItemListener built in the constructor receives this view.
	 */
	SpinnerSelectListener selectListener;
	private Context context;
	public MySpinner(Context context,AttributeSet attrs) {
		super(context,attrs);
		this.context=context;
		View v=View.inflate(context, R.layout.my_spinner, this);
		spinner=(Spinner) v.findViewById(R.id.spinner);
		spinner.setOnItemSelectedListener(new SpinnerItemListener(MySpinner.this));
	}
	public String getSelectItem() {
		return ((SpinnerItem)spinner.getSelectedItem()).name;
	}
	public Spinner getmSpinner() {
		return spinner;
	}
	public void setAdapter(SpinnerItem[] items){
		// ArrayAdapter shows each item's toString() in item_spinner and uses item_spinner_dropdown
		// for the open list; each call builds a new adapter.
		ArrayAdapter<SpinnerItem> adapter = new ArrayAdapter<SpinnerItem>(context, R.layout.item_spinner, items);
		adapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
		spinner.setAdapter(adapter);
	}
	public void setOnSelectchange(SpinnerSelectListener selectListener) {
		this.selectListener=selectListener;
	}
}
