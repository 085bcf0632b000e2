/*
 * Lets the user pick a bank card before a purchase. The bank button triggers
 * LoadCardsClickListener, which sends a card-list request with this page as its ApiListener.
 * onSuccess then offers a dialog to bind a card when the list is empty. Otherwise it stores the
 * list in the controller's shared data and pushes the choice list page. refresh reads the card
 * saved under SAVED_BANK_CARD into selectedCard, which ConfirmCardClickListener needs before it
 * moves on.
 */
package com.briladex.briladex.account;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.model.BankCard;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.store.PageManager;
import com.briladex.briladex.util.PrefKeys;
import com.briladex.briladex.util.ToastUtil;

import java.util.List;

public final class BankCardSelectPage extends BasePage implements
        ApiListener {

    /**
     * Read from shared data in initView and sent as the request parameter by
     * LoadCardsClickListener.
     */
    String productId;
    private Button bankButton;
    private Button confirmButton;
    private List<BankCard> cards;
	/**
	 * Null until refresh finds a BankCard in shared data. It is package-visible so the click
	 * listeners can read it.
	 */
	BankCard selectedCard;

    public BankCardSelectPage(CMMMainActivity activity) {
		super(activity);
	}

	@Override
    final void initView() {
        rootView = inflater.inflate(R.layout.choose_bank_card_page, null);
        productId = (String) getController().getSharedData(PrefKeys.PRODUCT_ID);
        bankButton = (Button) rootView.findViewById(R.id.bankcardbutton);
        confirmButton = (Button) rootView.findViewById(R.id.choose_bank_card_next_step);
        bankButton.setOnClickListener(new LoadCardsClickListener(this));
        confirmButton.setOnClickListener(new ConfirmCardClickListener(this));
    }

	@Override
    public final void onError(ApiException exception) {
        ToastUtil.show(activity, exception.message);
	}

	@Override
    public final void onSuccess(Object obj, int requestId) {
        // Unchecked cast: the response object is taken to be a list of BankCard.
        cards = (List<BankCard>) obj;
        if (cards.size() == 0) {
        	new AlertDialog.Builder(activity).setMessage("提示")
    	    .setPositiveButton("确定", new AddCardDialogListener(this))
    	    .setNegativeButton("取消", new CancelDialogListener(this))
    	    .setMessage("您目前没有可用的银行卡，是否要绑定银行卡？")
    	    .create()
    	    .show();
        } else {
            PageManager controller = getController();
            controller.putSharedData(PrefKeys.HAS_CARDS, true);
            controller.putSharedData(PrefKeys.CARD_LIST, cards);
            controller.pushPage(PageId.CHOICELIST);
        }
    }

    @Override
    public final String getTitle() {
        return "请选择银行";
    }

    @Override
    public final void onStart(ApiException exception) {
    }

    @Override
    public final View.OnClickListener getLeftListener() {
        return new CardSelectBackListener(this);
    }

	@Override
	public final String getLeftText() {
		return "返回";
	}

	@Override
    public final void refresh() {
	    Object selected = getController().getSharedData(PrefKeys.SAVED_BANK_CARD);
	    // A non-null value that is not a BankCard leaves both the button text and selectedCard as
	    // they were.
	    if (selected != null) {
	        if (selected instanceof BankCard) {
	            bankButton.setText(selected.toString());
	            selectedCard = (BankCard) selected;
	        }
        } else {
            bankButton.setText("请选择银行");
            selectedCard = null;
        }
        super.refresh();
    }

}
