/*
 * Withdrawal form. refresh asks ApiClient for the bank cards of channel "2" and for the available
 * balance. onSuccess shows the first card and updates the balance. onClick checks the card, the
 * amount and the password before posting WithdrawApplyRequest. The page is also its own listener
 * for the title bar's left and right buttons, which it tells apart by view id.
 */
package com.briladex.briladex.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.briladex.briladex.BindBankCardActivity;
import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.api.WithdrawApplyRequest;
import com.briladex.api.ApiClient;
import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.model.BankCard;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.PostParameter;
import com.briladex.briladex.store.PageManager;
import com.briladex.briladex.util.StringUtil;
import com.briladex.briladex.util.ToastUtil;
import com.briladex.briladex.widge.SmartImageView;

import java.util.List;

public final class WithdrawPage extends BasePage implements View.OnClickListener, ApiListener
{
    private List<BankCard> bankCards;
    /**
     * These constants are compile-time ints, which lets them serve as case labels in onSuccess.
     */
    private final int cardsRequestCode = 0;
    private final int submitRequestCode = 1;
    private final int balanceRequestCode = 2;
    private BankCard selectedCard;
    private View cardSelector;
    
    private EditText amountInput;
    private EditText passwordInput;
    private TextView balanceText;
    private TextView bindCardButton;
    private TextView bankNameText;
    private SmartImageView bankIcon;
    /**
     * Starts at 0 unless an earlier page stored "able_withdrawal_amount"; the balance request
     * later overwrites it. The submit check compares against this value.
     */
    private float availableBalance;//可用余额	
    
    public WithdrawPage(CMMMainActivity activity) 
    {
		super(activity);
	}
    
	@Override
	final void initView() 
	{
		rootView = inflater.inflate(R.layout.withdrawal_activity, null);
		amountInput = (EditText)rootView.findViewById(R.id.et_amount);
		passwordInput = (EditText)rootView.findViewById(R.id.et_password);
		bindCardButton = (TextView)rootView.findViewById(R.id.btn_bind_card);
		bindCardButton.setOnClickListener(this);
		cardSelector = rootView.findViewById(R.id.rl_bank_card);
		cardSelector.setOnClickListener(this);
		bankIcon = (SmartImageView)rootView.findViewById(R.id.siv_bank_card_icon);
		bankNameText = (TextView)rootView.findViewById(R.id.tv_bank_name);
		rootView.findViewById(R.id.btn_submit).setOnClickListener(this);
		getController();
		// The shared value must be a Float, or the cast below throws.
		if (PageManager.getSharedData("able_withdrawal_amount") != null)
    	{
            getController();
            Float remain = (Float)PageManager.getSharedData("able_withdrawal_amount");
            availableBalance = remain;	
    	}
		balanceText = (TextView)rootView.findViewById(R.id.tv_available_balance);
        balanceText.setText(String.format("%.02f", availableBalance));	
        rootView.findViewById(R.id.btn_withdraw_all).setOnClickListener(this);
	}

	@Override
	public String getTitle() 
	{
		return "提现";
	}
	
	@Override
	public void onError(ApiException exception) 
	{
		ToastUtil.show(activity, exception.message);
	}

	@Override
	public void onStart(ApiException exception)
	{
		
	}

	@Override
	public void onSuccess(Object data, int requestId) 
	{
		// Only three request ids are handled, and any other id is ignored.
		switch (requestId) 
		{
			case cardsRequestCode:
			// An empty or null card list leaves the bind-card button and the selector as they
			// were, and selectedCard stays null, so submit asks the user to choose a card.
			bankCards = (List<BankCard>) data;
			if (bankCards != null && bankCards.size() > 0) 
			{
				selectedCard = bankCards.get(0);
				this.bindCardButton.setVisibility(View.GONE);
				this.cardSelector.setVisibility(View.VISIBLE);
				this.bankNameText.setText(selectedCard.bankName);
				String cardNum = selectedCard.tailNumber;
				// Only numbers of at least four characters get a suffix. For example, "6222001234"
				// gives "尾号为1234" (ending in 1234), while a shorter value leaves just the bank
				// name.
				if (!TextUtils.isEmpty(cardNum) && cardNum.length() >= 4)
				{
					this.bankNameText.setText(String.format("%s 尾号为%s", selectedCard.bankName, cardNum.substring(cardNum.length() - 4, cardNum.length())));
				}
				// The card icon URL is taken from the card's branchName field.
				this.bankIcon.setImageUrl(selectedCard.branchName);
			}
			break;
			
			case submitRequestCode:
			ToastUtil.show(activity, "提现申请提交成功");
			getController().popPage();
			break;
			
			case balanceRequestCode:			
			if (data != null)
			{
				this.availableBalance = (Float)data;
				// Uses StringUtil.formatFloat here, whereas initView used "%.02f"; both shapes end
				// up in the same text view.
				this.balanceText.setText(StringUtil.formatFloat(availableBalance));
			}
			break;
		}
		
	}
	
	@Override
	public View.OnClickListener getLeftListener() 
	{
		// Both title buttons return this page, so onClick tells them apart by R.id.left_button and
		// R.id.right_button.
		return this;
	}

	@Override
	public String getLeftText() 
	{
		return "返回";
	}
	
	@Override
	public void refresh() 
	{
		ApiClient.requestBankCardsByChannel(activity, "正在加载数据", this, "2");
    	// The balance request passes its request id, balanceRequestCode, so onSuccess can match
    	// it. The card request passes only the channel "2".
    	ApiClient.requestAvailableBalance(activity, "正在加载数据", this, balanceRequestCode);	
		super.refresh();
	}
	
	@Override
	public View.OnClickListener getRightListener() 
	{
		return this;
		
	}

	@Override
	public String getRightText() 
	{
		return "提现记录";
	}

	@Override
	public void onClick(View arg0) 
	{
		switch (arg0.getId())
		{
			case R.id.btn_bind_card:
			activity.startActivity(new Intent(activity, BindBankCardActivity.class));
			break;
			
			case R.id.left_button:
			getController().popPage();
			break;
			
			case R.id.btn_submit:
			if(selectedCard == null)
			{
				ToastUtil.show(activity, "请选择银行卡");
				return;
			}			
			String cardId = selectedCard.bankId;
			float money = 0f;			
			String amount = amountInput.getText().toString().trim();
			if (TextUtils.isEmpty(amount))
			{
				ToastUtil.show(activity, "请输入提现金额");
				return;
			}
			else
			{
                try 
                {
                    // Text that fails to parse leaves money at 0, so the range check below rejects
                    // it. For example, "abc" gets the "请输入正确的金额" (enter a valid amount) toast.
                    money = Float.parseFloat(amount);
                } 
                catch (NumberFormatException e) 
                {
                    e.printStackTrace();
                }
			}
			// Accepts amounts above 0 and up to the balance, inclusive. With a balance of 100.00,
			// "100" passes and "100.01" is rejected.
			if (money <= 0 || money > availableBalance)
			{
				ToastUtil.show(activity, "请输入正确的金额");
				return;
			}
			String password6Digit =  passwordInput.getText().toString().trim();
			if (TextUtils.isEmpty(password6Digit))
			{
				ToastUtil.show(activity, "请输入交易密码");
				return;
			}			
			WithdrawApplyRequest request = new WithdrawApplyRequest
			(
				activity, 
				"正在加载数据", 
				this
			);
	        request.setRequestId(submitRequestCode);
	        request.execute(new PostParameter[] 
	        { 
	        	new PostParameter("userBankCardId", cardId), 
	        	new PostParameter("productChannelId", "2"), 
	        	new PostParameter("amount", money), 
	        	new PostParameter("payPassword", password6Digit) 
	        });
			break;
			
			case R.id.right_button:
			getController().pushPage(PageId.WITHDRAW_LIST);
			break;
			
			case R.id.btn_withdraw_all:
			// Fills the input with the whole available balance. Submit still checks it against the
			// same value, so it passes unless the balance is 0.
			amountInput.setText(StringUtil.formatFloat(availableBalance));
		}		
	}
	
}
