/*
 * Form for binding a bank card. The user picks a bank, a province and a city from a shared
 * choice-list page, types the card number, phone and branch, and submits. Choices travel through
 * the controller's shared data: before pushing the list, onClick sets pageMode and puts the
 * options under CHOICE_ITEMS. On the next refresh, the selected object is read back and applied
 * according to pageMode. Province and city options come from a local SQLite file and the bank list
 * comes from the API. Submission checks the fields in a fixed order, posts them, and on success
 * pops the page.
 */
package com.briladex.briladex.account;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briladex.api.ApiClient;
import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.Region;
import com.briladex.briladex.api.BindBankCardRequest;
import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.model.BankCard;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.PostParameter;
import com.briladex.briladex.util.PrefKeys;
import com.briladex.briladex.util.StringUtil;
import com.briladex.briladex.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class BindBankCardView extends BasePage implements View.OnClickListener, ApiListener {

	public BindBankCardView(CMMMainActivity mainActivity) {
		super(mainActivity);
		// Assigned after initView has already run, so only click handlers can use these values,
		// not initView.
		this.cityDbPath = mainActivity.getFilesDir().getPath() + "/city.db";
		this.successCode = 1;
		this.bankListLoadCode = 2;
	}

	/**
	 * Request codes that tell the two API replies apart in onSuccess.
	 */
	private final int successCode;
	private final int bankListLoadCode;
	private final String cityDbPath;

	private Button submitButton;
	private BankCard selectedBank;
	private RelativeLayout bankLayout;
	private TextView bankNameText, provinceText, cityText;
	private EditText cardNumberEdit, phoneEdit, branchNameEdit;
	private RelativeLayout provinceLayout, cityLayout;
	/**
	 * Province and city ids are set only from choice-list results, and submission is blocked while
	 * either is null.
	 */
	private String userId, channelId, provinceId, cityId;
	/**
	 * Which choice list was opened last: bank, province or city. It is null until the first pick.
	 */
	private String pageMode;
	private File cityDbFile;
	/**
	 * Banks from the API for the current channel. Refresh reloads the list only while it is null
	 * or empty.
	 */
	private List<BankCard> bankList;

	@Override
	final void initView() {
		rootView = inflater.inflate(R.layout.ac_add_bind_bank, null);
		branchNameEdit = (EditText) rootView.findViewById(R.id.et_bank_branch_name);
		provinceText = (TextView) rootView.findViewById(R.id.tv_bank_province);
		cityText = (TextView) rootView.findViewById(R.id.tv_bank_city);
		provinceLayout = (RelativeLayout) rootView.findViewById(R.id.rl_bank_province);
		cityLayout = (RelativeLayout) rootView.findViewById(R.id.rl_bank_city);
		cardNumberEdit = (EditText) rootView.findViewById(R.id.et_bank_card_number);
		phoneEdit = (EditText) rootView.findViewById(R.id.et_bank_phone);
		submitButton = (Button) rootView.findViewById(R.id.btn_submit_bind_bank);
		submitButton.setOnClickListener(this);
		bankLayout = (RelativeLayout) rootView.findViewById(R.id.rl_add_bind_bank_select);
		bankNameText = (TextView) rootView.findViewById(R.id.tv_add_bind_bank_name);
		bankLayout.setOnClickListener(this);
		provinceLayout.setOnClickListener(this);
		cityLayout.setOnClickListener(this);
		// runs from the super constructor, before cityDbPath is assigned
		cityDbFile = new File("data/data/com.briladex.briladex/files/city.db");
	}

	@Override
	public final void onError(ApiException e) {
		ToastUtil.show(activity, e.message);
	}

	@Override
	public final void onSuccess(Object data, int requestCode) {
		// Code 1 means the bind call succeeded: an analytics event is logged, a toast is shown and
		// the page is popped.
		if (requestCode == successCode) {
			MobclickAgent.onEvent(activity, "userBindCardSuccess");
			ToastUtil.show(activity, "绑卡成功！");
			controller.popPage();
		}
		if (requestCode == bankListLoadCode) {
			// Unchecked cast: the reply for this code is taken to be a list of banks.
			bankList = (List<BankCard>) data;
		}
	}

	@Override
	public final String getTitle() {
		return "绑定银行卡";
	}

	@Override
	public final void onStart(ApiException e) {
		ToastUtil.show(activity, e.message);
	}

	@Override
	public final View.OnClickListener getLeftListener() {
		return new BindBankCardBackListener(this);
	}

	@Override
	public final String getLeftText() {
		return "返回";
	}

	@Override
	public final void refresh() {
		// Reread from shared data on each refresh. channelId also scopes the bank list request.
		userId = (String) controller.getSharedData(PrefKeys.USER_ID);
		channelId = (String) controller.getSharedData(PrefKeys.CHANNEL_ID);
		// Loaded on the first refresh and requested again on later refreshes until a non-empty
		// list arrives.
		if (bankList == null || bankList.size() == 0) {
			ApiClient.requestBanksByChannel(activity, "正在加载数据", this, bankListLoadCode, channelId);
		}
		// pageMode tells which choice list the shared selection came from
		if (pageMode != null) {
			if (controller.getSharedData(PrefKeys.SELECTED_OBJECT) != null) {
				// The bank result needs both the type check and the matching mode, because the
				// same shared slot also carries regions.
				if (controller.getSharedData(PrefKeys.SELECTED_OBJECT) instanceof BankCard && pageMode.equals("bank")) {
					selectedBank = (BankCard) controller.getSharedData(PrefKeys.SELECTED_OBJECT);
					bankNameText.setText(selectedBank.bankName);
					if (selectedBank.tailNumber != null) {
						cardNumberEdit.setText(selectedBank.tailNumber);
					}
					if (!TextUtils.isEmpty(selectedBank.status)) {
						phoneEdit.setText(selectedBank.status);
					}
				}
				// Picking a province clears the city, because the old city may not belong to the
				// new province; the city must then be chosen again.
				if (pageMode.equals("province")) {
					if (controller.getSharedData(PrefKeys.SELECTED_OBJECT) != null) {
						Region data = (Region) controller.getSharedData(PrefKeys.SELECTED_OBJECT);
						provinceId = data.id;
						provinceText.setText(data.name);
					} else {
						provinceText.setText("请选择省份");
					}
					cityText.setText("请选择城市");
					cityId = null;
				}
				if (pageMode.equals("city")) {
					if (controller.getSharedData(PrefKeys.SELECTED_OBJECT) != null) {
						Region data = (Region) controller.getSharedData(PrefKeys.SELECTED_OBJECT);
						cityId = data.id;
						cityText.setText(data.name);
					} else {
						cityText.setText("请选择城市");
					}
				}
			}
		}
		super.refresh();
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		controller.putSharedData(PrefKeys.LOADING, false);
		if (id == R.id.rl_add_bind_bank_select) {
			pageMode = "bank";
			// Passes the current bank list, which is still null if no load has finished.
			controller.putSharedData(PrefKeys.CHOICE_ITEMS, bankList);
			controller.pushPage(PageId.CHOICELIST);
		}
		if (id == R.id.btn_submit_bind_bank) {
			// Checks run in order and stop at the first failure, so only one message shows. For
			// example, a card number that fails the Luhn check stops the checks before the phone
			// is looked at.
			if (selectedBank == null) {
				ToastUtil.show(activity, "您未选择银行卡！");
			} else if (TextUtils.isEmpty(cardNumberEdit.getText().toString())) {
				ToastUtil.show(activity, "请输入银行卡号！");
			} else if (!StringUtil.isLuhnValid(cardNumberEdit.getText().toString())) {
				ToastUtil.show(activity, "请输入正确的银行卡号！");
			} else if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
				ToastUtil.show(activity, "请输入开户手机号！");
			} else if (!StringUtil.isMobileNumber(phoneEdit.getText().toString())) {
				ToastUtil.show(activity, "请输入正确的开户手机号！");
			} else if (provinceId == null) {
				ToastUtil.show(activity, "请选择省份！");
			} else if (cityId == null) {
				ToastUtil.show(activity, "请选择城市！");
			} else if (TextUtils.isEmpty(branchNameEdit.getText().toString())) {
				ToastUtil.show(activity, "请输入支行信息！");
			} else {
				MobclickAgent.onEvent(activity, "userSubmitBindCard");
				BindBankCardRequest request = new BindBankCardRequest(activity, "正在加载数据", this);
				request.setRequestId(successCode);
				// Province and city are sent as their displayed names, not their ids. The reply
				// comes back under successCode.
				request.execute(
						new PostParameter("bankId", selectedBank.bankId), new PostParameter("bankCardNumber", cardNumberEdit.getText().toString()),
						new PostParameter("reservePhoneNumber", phoneEdit.getText().toString()), new PostParameter("bankCardProvince", provinceText.getText().toString()),
						new PostParameter("bankCardCity", cityText.getText().toString()),
						new PostParameter("bankBranchName", branchNameEdit.getText().toString()), new PostParameter("productChannelId", channelId));
			}
		}
		if (id == R.id.rl_bank_province) {
			pageMode = "province";
			// The database is opened read-only on each click and closed once the rows are copied
			// into Region objects, so no handle outlives the click.
			SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openDatabase(cityDbPath, null, SQLiteDatabase.OPEN_READONLY);
			// Id is aliased as _id, and the loop reads the columns by those names.
			Cursor provinceCursor = sqLiteDatabase.rawQuery("select Id as _id, Name from Province", new String[0]);
			List<Region> provinceList = new ArrayList<Region>();
			for (; provinceCursor.moveToNext();) {
				provinceList.add(new Region(provinceCursor.getString(provinceCursor.getColumnIndex("_id")), provinceCursor.getString(provinceCursor.getColumnIndex("Name"))));
			}
			provinceCursor.close();
			sqLiteDatabase.close();
			controller.putSharedData(PrefKeys.CHOICE_ITEMS, provinceList);
			controller.pushPage(PageId.CHOICELIST);
		}
		if (id == R.id.rl_bank_city) {
			// Cities are filtered by the chosen province id, so a province must be picked first.
			if (provinceId != null) {
				pageMode = "city";
				SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openDatabase(cityDbPath, null, SQLiteDatabase.OPEN_READONLY);
				Cursor cityCursor = sqLiteDatabase.rawQuery("select Id as _id, Name from City where ProvinceId = ?", new String[] { provinceId });
				List<Region> cityList = new ArrayList<Region>();
				for (; cityCursor.moveToNext();) {
					cityList.add(new Region(cityCursor.getString(cityCursor.getColumnIndex("_id")), cityCursor.getString(cityCursor.getColumnIndex("Name"))));
				}
				cityCursor.close();
				sqLiteDatabase.close();
				controller.putSharedData(PrefKeys.CHOICE_ITEMS, cityList);
				controller.pushPage(PageId.CHOICELIST);
			} else {
				ToastUtil.show(activity, "请选择省份！");
			}
		}
	}
}
