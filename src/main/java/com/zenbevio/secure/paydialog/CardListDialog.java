/*
 * Shows the bank cards from the order's pay info in a full-screen translucent dialog. The whole
 * view tree is built in the constructor, and onCreate only attaches it. The adapter and the item
 * click listener both receive this dialog, and a click on the background view goes to a cancel
 * listener.
 */
package com.zenbevio.secure.paydialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenbevio.secure.ui.CardListLayout;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.model.PayOrder;

import java.util.List;

/**
 * 选择银行卡列表对话框界面
 * 
 */
public class CardListDialog extends Dialog {

    final Context               context;
    List                        cards;
    PayOrder                    payInfo;
    CardSource                  callback;
    private View                contentView;
    private View                footerView;
    private ListView            listView;
    BankCardAdapter             adapter;

    public CardListDialog(Context context, PayOrder payInfo, CardSource callback) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        // dimAmount sets how dark the screen behind the dialog becomes, from 0 for none to 1 for
        // black; here it is 0.47.
        this.getWindow().getAttributes().dimAmount = 0.47f;
        this.context = context;
        // The card list reference is taken once at construction. The click listeners in this
        // package build a new dialog each time the list is opened.
        this.cards = payInfo.getPayInfo().cards;
        this.payInfo = payInfo;
        this.callback = callback;
        initViews();
    }

    /**
     * 在代码中组织界面布局
     */
    private void initViews() {
        contentView = new CardListLayout(context);
        footerView = contentView.findViewById(ResourceIds.cardListFooter);
        listView = (ListView) contentView.findViewById(ResourceIds.cardList);
        contentView.setOnClickListener(new CancelClickListener(this));
        adapter = new BankCardAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CardItemClickListener(this));
    }

    private void setup() {

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both dimensions are MATCH_PARENT so the clickable background view covers the whole
        // window.
        setContentView(contentView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

}
