/*
 * Screen for adding a bank card. onCreate requests the bank list for channel "2" and loads the
 * province list from CacheUtils, or requests it when the cache is empty. Clicks on the bank,
 * province and city fields open one shared popup with the matching adapter.
 * BindBankCardPickListener, built with this activity, holds the pick handling. The index fields
 * hold the picks, and onSuccess stores each reply by its request id. btn_next checks the inputs
 * and posts AddBankCardRequest, and its success reply finishes the screen.
 */
package com.briladex.briladex;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.briladex.api.ApiClient;
import com.briladex.briladex.adapter.PaddedTextAdapter;
import com.briladex.briladex.adapter.ItemListAdapter;
import com.briladex.briladex.adapter.TitleTextAdapter;
import com.briladex.briladex.adapter.ValueTextAdapter;
import com.briladex.briladex.api.AddBankCardRequest;
import com.briladex.briladex.api.ProvinceListTask;
import com.briladex.briladex.model.BankCard;
import com.briladex.briladex.model.City;
import com.briladex.briladex.model.ContentItem;
import com.briladex.briladex.model.TextHolder;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.PostParameter;
import com.briladex.briladex.popupwindow.OnItemPickListener;
import com.briladex.briladex.popupwindow.AdapterPopupWindow;
import com.briladex.briladex.util.CacheUtils;
import com.briladex.briladex.util.StringUtil;
import com.briladex.briladex.util.ToastUtil;
import com.briladex.briladex.widge.SpecialTitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class BindBankCardActivity extends BaseActivity implements
		View.OnClickListener, ApiListener {
	/**
	 * Request ids handed to each call and switched on in onSuccess to route the reply to the right
	 * list.
	 */
	private final int BANK_LIST = 0;
	private final int PROVINCE_LIST = 1;
	private final int CITY_LIST = 2;
	private final int BRANCH_LIST = 3;
	private final int BIND_CARD = 4;
	TextView bankText;
	TextView provinceText;
	TextView cityText;
	private EditText cardNumberEdit;
	EditText branchNameEdit;
	private EditText nameEdit;
	private PaddedTextAdapter bankPicker;
	private ValueTextAdapter provincePicker;
	private TitleTextAdapter cityPicker;
	AdapterPopupWindow popupWindow;

	private OnItemPickListener popupListener = new BindBankCardPickListener(
			this);

	/**
	 * One popup is created lazily and reused by every picker. While it is showing, a later call
	 * does nothing, so the adapter is not swapped.
	 */
	private void showPopup(View view, ItemListAdapter itemListAdapter) {
		if (popupWindow == null) {
			popupWindow = new AdapterPopupWindow(this);
			popupWindow.setOnItemSelectListener(popupListener);
		}
		if (!popupWindow.isShowing()) {
			popupWindow.setAdapter(itemListAdapter);
			popupWindow.showAtCenter(view);
		}
	}

	List<BankCard> banks;
	/**
	 * -1 means nothing picked yet; btn_next rejects any index below 0 before indexing the lists.
	 */
	int bankIndex = -1;
	int provinceIndex = -1;
	int cityIndex = -1;
	int branchIndex = -1;

	@SuppressWarnings("unchecked")
	@Override
	public final void onSuccess(Object data, int requestId) {
		switch (requestId) {
		case BANK_LIST:
			banks = (List<BankCard>) data;

			break;
		case PROVINCE_LIST:
			provinces = (List<ContentItem>) data;
			// Cached under province_list, so the next onCreate reads this list instead of sending
			// the request again.
			CacheUtils.put("province_list", provinces);
			break;
		case CITY_LIST:
			cities = (List<City>) data;
			// The city adapter is reused with fresh items, and the popup opens on cityText as soon
			// as the list arrives.
			if (cityPicker == null) {
				cityPicker = new TitleTextAdapter(this, cities);
			} else {
				cityPicker.setItems(cities);
			}
			showPopup(cityText, cityPicker);
			break;
		case BIND_CARD:
			MobclickAgent.onEvent(this, "userBindCardSuccess");
			ToastUtil.show(this, "添加成功！");
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public final void onError(ApiException exception) {

		ToastUtil.show(this, exception.message);
	}

	@Override
	public final void onStart(ApiException exception) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_bank_name:
			if (banks == null) {
				ToastUtil.show(this, "正在获取数据，请稍候");
				return;
			}
			if (bankPicker == null) {
				// Built once from the first bank list, so it keeps that list object for the life
				// of the screen.
				bankPicker = new PaddedTextAdapter(this, banks);
			}
			showPopup(v, bankPicker);
			break;
		case R.id.tv_city:
			if (provinces == null) {
				ToastUtil.show(this, "正在获取数据，请稍候");
				return;
			}
			// A new adapter is made on every click, unlike the bank and city pickers.
			provincePicker = new ValueTextAdapter(this, provinces);
			showPopup(v, provincePicker);
			break;
		case R.id.tv_townShip:

			if (cities == null) {
				ToastUtil.show(this, "正在获取数据，请稍候");
			} else {
				if (cityPicker == null) {
					cityPicker = new TitleTextAdapter(this, cities);
				} else {
					cityPicker.setItems(cities);
				}
				showPopup(v, cityPicker);
			}
			break;
		case R.id.btn_next: {
			// Checks run in order: bank, non-empty card number, Luhn checksum, province, then
			// city. The first failure shows a toast and returns. The branch name is not checked
			// and may be sent empty.
			if (banks == null || bankIndex < 0) {
				ToastUtil.show(this, "请选择银行");
				return;
			}
			String cardNumber = cardNumberEdit.getText().toString();
			if (TextUtils.isEmpty(cardNumber)) {
				ToastUtil.show(this, "请输入银行卡号");
				return;
			}
			if (!StringUtil.isLuhnValid(cardNumber)) {
				ToastUtil.show(this, "请输入正确的银行卡号！");
				return;
			}
			if (provinces == null || provinceIndex < 0) {
				ToastUtil.show(this, "请选择省份");
				return;
			}
			if (cities == null || cityIndex < 0) {
				ToastUtil.show(this, "请选择城市");
				return;
			}
			String branchName = branchNameEdit.getText().toString();
			// The indices point into the same lists that were just checked for null, and were
			// picked from those lists.
			String bankId = banks.get(bankIndex).bankId;
			String proviceCode = provinces.get(provinceIndex).code;
			String branchCityCode = cities.get(cityIndex).code;
			AddBankCardRequest request = new AddBankCardRequest(this,
					"正在加载数据", this);
			request.setRequestId(BIND_CARD);
			request.execute(new PostParameter("bankId", bankId),
					new PostParameter("bankCardNumber", cardNumber),
					new PostParameter("branchProviceCode", proviceCode),
					new PostParameter("branchCityCode", branchCityCode),
					new PostParameter("branchName", branchName),
					new PostParameter("productChannelId", "2"));
		}
			break;
		case R.id.left_button:
			finish();
			break;
		}

	}

	List<ContentItem> provinces;
	List<City> cities;
	List<TextHolder> branches;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bind_bank_card);
		SpecialTitleBar titleBar = (SpecialTitleBar) findViewById(R.id.titleBar);
		titleBar.setText("添加银行卡");
		titleBar.setLeftButtonListener(this);
		bankText = (TextView) findViewById(R.id.tv_bank_name);
		provinceText = (TextView) findViewById(R.id.tv_city);
		cityText = (TextView) findViewById(R.id.tv_townShip);

		bankText.setOnClickListener(this);
		provinceText.setOnClickListener(this);
		cityText.setOnClickListener(this);
		cardNumberEdit = (EditText) findViewById(R.id.et_bankNumber);
		branchNameEdit = (EditText) findViewById(R.id.tv_branchName);
		nameEdit = (EditText) findViewById(R.id.tv_username);

		findViewById(R.id.search_branch_iv).setOnClickListener(this);
		findViewById(R.id.btn_next).setOnClickListener(this);

		// The bank list is requested on every create; the province list only when the cache holds
		// nothing.
		ApiClient.requestBanksByChannel(this, "正在加载数据", this, BANK_LIST, "2");
		Object cachedProvinces = CacheUtils.get("province_list");
		if (cachedProvinces == null) {
			ProvinceListTask task = new ProvinceListTask(this, "正在加载数据", this);
			task.setRequestId(PROVINCE_LIST);
			task.execute();
		} else {
			// Unchecked cast: it relies on the cache holding the List<ContentItem> stored by
			// onSuccess.
			provinces = (List<ContentItem>) cachedProvinces;
		}
	}

}
