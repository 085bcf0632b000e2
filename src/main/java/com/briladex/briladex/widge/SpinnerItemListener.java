package com.briladex.briladex.widge;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
	final MySpinner spinner;

	SpinnerItemListener(MySpinner spinner) {
		this.spinner = spinner;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (spinner.selectListener != null) {
			spinner.selectListener.onSelect((SpinnerItem) parent.getItemAtPosition(position));
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
