/*
 * List adapter over a RechargeRecordFragment's records list. Each row shows one record's amount,
 * time and status, indexed by list position.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briladex.briladex.model.RechargeRecord;

final class RechargeRecordAdapter extends BaseAdapter {

	RechargeRecordAdapter(RechargeRecordFragment rechargerecordsubview) {
		super();
		owner = rechargerecordsubview;
	}

	public final int getCount() {
		// The owner's list is read on every call, so the count follows changes to it once the list
		// view is notified.
		return owner.records.size();
	}

	public final Object getItem(int i) {
		return getRecord(i);
	}

	public final long getItemId(int i) {
		return i;
	}

	public final View getView(int index, View view, ViewGroup viewgroup) {
		RechargeRecord bankcard;
		View itemView;
		TextView bankBranch, bankAmount, bankName;

		// A fresh row is inflated on every call, so no row carries text from an earlier position.
		itemView = View.inflate(owner.activity, 0x7f030045, null); // item

		bankcard = getRecord(index);

		bankBranch = (TextView) itemView.findViewById(0x7f050124);
		bankAmount = (TextView) itemView.findViewById(0x7f050122);
		bankName = (TextView) itemView.findViewById(0x7f050123);

		// Two decimal places in the default locale, e.g. 1234.5 shows as 1234.50.
		bankAmount.setText(String.format("%.02f", bankcard.amount));
		bankName.setText(bankcard.time);
		bankBranch.setText(bankcard.status);

		return itemView;
	}

	private RechargeRecord getRecord(int i) {
		return owner.records.get(i);
	}

	final RechargeRecordFragment owner;
}
