/*
 * Shows a searchable list of choices that another page puts in shared data under chooseListKey,
 * and hands the tapped item back under chooseResultKey. initView builds the list with a bind-card
 * footer and a search header, and wires BankSearchWatcher and BankItemClickListener, which read
 * and write this page's package-private fields directly. refresh reloads the data each time and
 * sets whether the empty image and the footer are visible.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.util.PrefKeys;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择银行列表
 */
public final class ChoiceListPage extends BasePage {
    EditText    searchField;
    Button      bindCardButton;
    ListView    bankListView;

    /**
     * Replaced by the shared-data list on every refresh, null included; the listeners read the
     * field, so they follow the change.
     */
    List<Object> bankList;

    /**
     * Holds the current search matches; BankSearchWatcher refills it in place.
     */
    List<Object> filteredBankList;

    private ImageView emptyImage;

    /**
     * 选择银行列表
     */
    public ChoiceListPage(CMMMainActivity activity) {
        super(activity);


    }

    @Override
    final void initView() {
        bankList = new ArrayList<Object>();
        filteredBankList = new ArrayList<Object>();

        rootView = inflater.inflate(R.layout.page_choice_list, null);
        emptyImage = (ImageView) rootView.findViewById(R.id.emptyImage);
        bankListView = (ListView) rootView.findViewById(R.id.bankListView);

        Object flagObject = getController().getSharedData(PrefKeys.isChooseCardNewKey);
        // Only a Boolean true counts; a missing value or any other type means false.
        final boolean isChooseCardNew =
            flagObject != null && flagObject instanceof Boolean && ((Boolean) flagObject).booleanValue();
        bindCardButton = new Button(activity);
        bindCardButton.setText("绑定银行卡");


        // 先setOnClickListener后addFootView
        bindCardButton.setOnClickListener(new BindCardClickListener(this, isChooseCardNew));
        bankListView.addFooterView(bindCardButton);
        // 设置控件(搜索框)
        View headerView = View.inflate(activity, R.layout.view_search, null);
        searchField = (EditText) headerView.findViewById(R.id.searchField);
        // The header becomes list position 0, which is why BankItemClickListener subtracts 1.
        bankListView.addHeaderView(headerView);

        searchField.addTextChangedListener(new BankSearchWatcher(this));
        bankListView.setOnItemClickListener(new BankItemClickListener(this));

    }

    @Override
    public String getTitle() {

        return "选择银行";
    }

    @Override
    public View.OnClickListener getLeftListener() {

        return new CancelClickListener(this);
    }

    @Override
    public String getLeftText() {
        return "取消";
    }

    /**
     * The previous result is cleared first, so a caller never reads an old choice. With a null or
     * empty list, only the empty image is shown: no adapter is set and the footer is left as is.
     */
    @Override
    public void refresh() {
        // 清空，防脏数据
        getController().putSharedData(PrefKeys.chooseResultKey, null);
        // The cast is unchecked: a value under chooseListKey that is not a List fails here with
        // ClassCastException.
        bankList = (List<Object>) getController().getSharedData(PrefKeys.chooseListKey);
        if (bankList == null || bankList.size() == 0) {

            emptyImage.setVisibility(View.VISIBLE);
            super.refresh();
            return;
        }

        // 设置listView
        emptyImage.setVisibility(View.GONE);
        bankListView.setAdapter(new ItemListAdapter(this, bankList));


        // isChooseCardKey, also read as HAS_CARDS or LOADING, decides whether the footer shows.
        Boolean isChooseCard = (Boolean) getController().getSharedData(PrefKeys.isChooseCardKey);
        if (isChooseCard) {

            bindCardButton.setVisibility(View.VISIBLE);
        } else {

            bindCardButton.setVisibility(View.GONE);
        }

        super.refresh();
    }

    @Override
    public void onHide() {
        super.onHide();
    }

}
