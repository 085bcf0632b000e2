/*
 * Shows a payment dialog for an order with one selected bank card, and pays with that card either
 * at once or after a separate verification screen. showDialog builds the view once through
 * initDialog, which fills the goods line, picks a default card and wires the pay button, card
 * chooser and cancel handling. onVerifyClick branches on the card list's payType: types "2" and
 * "5" start a verification activity under request code 4 and pay later from onActivityResult,
 * while type "1" pays immediately. selectedCard, selectedCardIndex and smsCode are shared across
 * these steps and go into each pay request.
 */
package com.zenbevio.secure.paydialog;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.activity.ActivityResultListener;
import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.CardList;
import com.zenbevio.secure.model.PayOrder;
import com.zenbevio.secure.ui.CardDialogLayout;
import com.zenbevio.secure.ui.LoadingView;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.ui.StringRes;
import com.zenbevio.secure.util.CardValidator;
import com.zenbevio.secure.util.PayUtils;

import java.util.List;
import java.util.Locale;

public class BankCardDialog implements ActivityResultListener {
    BaseActivity activity = null;

    private DialogBuilder dialog = null;
    CardListDialog payTask = null;
    SmsCodeDialog smsDialog = null;
    /**
     * Sent as the last pay request argument; showCard resets it to "0" whenever a card with a
     * different id is selected, so an index never carries over from one card to another.
     */
    String selectedCardIndex = "0";
    /**
     * Empty until the verification activity returns a result, so a type "1" payment sends it as an
     * empty string.
     */
    String smsCode = "";
    CardSource cardSource = new PayMainCallback(this);
    BankCard selectedCard;
    PayOrder payOrder;
    private TextView infoText;
    private View moreView;
    private TextView cardSummaryText;
    private CardList cardList;
    CardInfoForm payParams;

    public BankCardDialog(BaseActivity baseActivity, PayOrder payOrder) {
        this.activity = baseActivity;
        this.payOrder = payOrder;
        cardList = payOrder.getCardList();
    }

    /**
     * Needs initDialog to have run first, because it writes into cardSummaryText. Card type "1"
     * gets the credit label and any other type the debit label. A number such as "6222021234" is
     * cut to "1234", while a number shorter than four characters is shown whole.
     */
    final void showCard(BankCard bankCard) {
        if (this.selectedCard != null && !this.selectedCard.cardId.equals(bankCard.cardId)) {
            this.selectedCardIndex = "0";
        }
        this.selectedCard = bankCard;
        String cardName = StringRes.debitCardLabel;
        if (this.selectedCard.cardType.equals("1")) {
            cardName = StringRes.creditCardLabel;
        }
        String cardNo = this.selectedCard.cardNo;
        if (cardNo.length() >= 4) {
            cardNo = cardNo.substring(cardNo.length() - 4);
        }
        String selString = String.format(Locale.getDefault(), StringRes.cardInfoFormat,
                new Object[]{this.selectedCard.bankName, cardName, cardNo
                });
        this.cardSummaryText.setText(selString);
    }

    /**
     * The arguments go in this order: payType, the verification result, an empty slot, then the
     * selected index.
     */
    private void startPayRequest(BankCard bankCard) {
        new SmsPayCallback(this, this.activity, this.payOrder, bankCard, StringRes.paying).execute(new String[]{this.cardList.payType, this.smsCode, "", this.selectedCardIndex});
    }

    private void initDialog() {
        // Registered before anything is shown so that the result for request code 4 reaches
        // onActivityResult. Because initDialog runs once per instance, the listener is added only
        // once.
        this.activity.addActivityResultListener(4, this);
        this.dialog = new DialogBuilder(this.activity);

        View dialogLayout = new CardDialogLayout(this.activity);
        this.infoText = (TextView) dialogLayout.findViewById(ResourceIds.goodsInfoText);
        this.moreView = dialogLayout.findViewById(ResourceIds.cardSelectView);
        this.cardSummaryText = (TextView) dialogLayout.findViewById(ResourceIds.cardInfoText);

        // Without order info the goods line keeps its layout text. With it, the amount is wrapped
        // in a coloured font tag, followed by the yuan sign, and rendered as HTML.
        if (this.payOrder.getOrderInfo() != null) {
            this.infoText.setText(Html.fromHtml(String.format(Locale.getDefault(), PayUtils.getString(this.activity, "ll_googds_info"), new Object[]{"<font color='#fe5000'>" + this.payOrder.getOrderInfo().amount + "元" + "</font>", this.payOrder.getOrderInfo().goodsName
            })));
        }
        // When the order has no card list, default selection is skipped and the summary line stays
        // empty.
        if (this.payOrder.getCardList() != null) {
            selectDefaultCard();
        }
        this.dialog.addButton(new PayClickListener(this), StringRes.payButton, new LoadingView(this.activity));
        this.moreView.setOnClickListener(new CardListClickListener(this));
        this.dialog.showButtons();
        this.dialog.setTitleText(PayUtils.getString(this.activity, "ll_title"));
        this.dialog.setTitleIcon(PayUtils.getDrawable(this.activity, "ll_dialog_logo"));
        this.dialog.setIconDrawable(PayUtils.getDrawableById(this.activity, 300114), new CardDialogIntroClickListener(this));
        this.dialog.addContent(dialogLayout);
        this.dialog.setOnCancelListener(new CardDialogCancelListener(this));
    }

    /**
     * Walks the list from the end. The first usable card with status "0" met this way wins at
     * once. Otherwise the lowest-index usable card is kept, because each usable card overwrites
     * fallbackCard while an unusable one carries the previous value forward. For [A usable status
     * 1, B unusable, C usable status 1] the walk gives C, C, then A, so A is shown. If no card is
     * usable, nothing is shown.
     */
    private void selectDefaultCard() {
        BankCard prioritySignedCard = null;
        BankCard fallbackCard = null;
        List allCards = this.payOrder.getCardList().cards;
        int i = allCards.size() - 1;
        while (i >= 0) {
            BankCard card = (BankCard) allCards.get(i);
            if (!CardValidator.isUnavailable(card) && !CardValidator.isExcluded(this.payOrder.getCardList(), card)) {
                if (card.status.equals("0")) {
                    prioritySignedCard = card;
                    break;
                }
            } else {
                card = fallbackCard;
            }
            i--;
            fallbackCard = card;
        }
        if (prioritySignedCard != null) {
            showCard(prioritySignedCard);
        } else if (fallbackCard != null) {
            showCard(fallbackCard);
        }
    }

    /**
     * Any payType other than "1", "2" or "5" makes the click do nothing.
     */
    final void onVerifyClick() {
        String payType = this.cardList.payType;
        if (payType.equalsIgnoreCase("2") || payType.equalsIgnoreCase("5")) {
            Intent gestureIntent = new Intent(this.activity, BaseActivity.class);
            gestureIntent.putExtra("activity_proxy", "PatternLock");
            gestureIntent.putExtra("SIGNCODE_EXTRA_ACTION", "VERIFY");
            gestureIntent.putExtra("SIGNCODE_SELECT_CARD", this.selectedCard);
            this.activity.startActivityForResult(gestureIntent, 4);
        } else if (payType.equalsIgnoreCase("1")) {
            BankCard signedCard = PayUtils.resolvePayCard(this.selectedCard, this.payOrder);
            startPayRequest(signedCard);
        }
    }

    /**
     * The dialog is built on the first call only; later calls reuse it with its current selection.
     */
    public void showDialog() {
        if (this.dialog == null) {
            initDialog();
        }
        this.dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or empty result is ignored and smsCode keeps its old value. The returned
        // code is stored before the payType check, so it is kept even when no request follows.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK && data != null) {
            String payType = this.cardList.payType;
            this.smsCode = data.getStringExtra("SIGNCODE_RESULT");
            BankCard signedCard;
            if (payType.equals("2")) {
                signedCard = PayUtils.resolvePayCard(this.selectedCard, this.payOrder);
                startPayRequest(signedCard);
            } else if (payType.equals("5")) {
                signedCard = PayUtils.resolvePayCard(this.selectedCard, this.payOrder);
                startPayRequest(signedCard);
            }
        }
    }

    public void dismissDialog() {
        PayUtils.dismissDialog(this.dialog);
        PayUtils.dismissDialog(this.payTask);
        if (this.smsDialog != null) {
            this.smsDialog.dismiss();
        }
    }

    public boolean isDialogShowing() {
        return this.dialog != null ? this.dialog.isShowing() : false;
    }

    /**
     * Picks a default card again only when the selected card's id is missing from a non-empty
     * list. If the card is still there, or the list is empty, the selection stays as it is.
     */
    public void refreshSelectedCard() {
        if (this.selectedCard != null && this.payOrder.getCardList() != null) {
            int i;
            BankCard signedCard = null;
            List allCards = this.payOrder.getCardList().cards;
            for (i = 0; i < allCards.size(); i++) {
                if (((BankCard) allCards.get(i)).cardId.equals(this.selectedCard.cardId)) {
                    signedCard = (BankCard) allCards.get(i);
                    break;
                }
            }
            if (signedCard == null && !allCards.isEmpty()) {
                selectDefaultCard();
            }
        }
    }
}
