/*
 * Shows a payment dialog where the user picks a card, asks for an SMS code and pays with it
 * without leaving the dialog. show builds the view once through initDialog, then fetches timer 1
 * and attaches tickListener on every call. onResend requests the code through SmsCodeCallback and
 * starts the countdown; onConfirm sends the typed code through PayRequestCallback. smsFlag,
 * selectedCard, countdown and payRequest are shared with those callbacks and their step listeners,
 * which update them as the flow moves on.
 */
package com.zenbevio.secure.paydialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayOrder;
import com.zenbevio.secure.ui.LoadingView;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.ui.SmsDialogLayout;
import com.zenbevio.secure.ui.StringRes;
import com.zenbevio.secure.util.CardValidator;
import com.zenbevio.secure.util.PayUtils;
import com.zenbevio.secure.widget.InputSmsEditText;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import java.util.List;
import java.util.Locale;

public class SmsDialogController {
    Context context = null;

    private DialogBuilder dialog = null;
    CardListDialog payTask = null;
    /**
     * Stays "0" until an extra-details step reports a sent SMS, and is sent as the last argument
     * of each onResend request.
     */
    String smsFlag = "0";
    /**
     * Null until show runs, so onResend and the callbacks that use it need the dialog to have been
     * shown first.
     */
    SendSmsTimeCount countdown;

    SmsCodeDialogAlt paymentFlow = null;
    CardSource cardSource = new CardChangeCallback(this);
    BankCard selectedCard;
    PayOrder payOrder;
    private TextView titleText;
    private View resendView;
    TextView countdownText;
    /**
     * Holds the card summary written by showCard: bank name, card label and the last four digits.
     */
    private TextView amountText;
    InputSmsEditText smsInput;
    Button sendButton;
    SendSmsTimeCount.OnTimeTick tickListener = new SmsTimerListener(this);
    CardInfoForm payRequest;

    public SmsDialogController(Context context, PayOrder payOrder) {
        this.context = context;
        this.payOrder = payOrder;
    }

    /**
     * Needs initDialog to have run first, because it writes into amountText. Card type "1" gets
     * the credit label. "6222021234" shows as "1234", and a number shorter than four characters is
     * shown whole. Unlike BankCardDialog, there is no per-card index to reset.
     */
    final void showCard(BankCard bankCard) {
        this.selectedCard = bankCard;
        String cardName = StringRes.debitCardLabel;
        if (this.selectedCard.cardType.equals("1")) {
            cardName = StringRes.creditCardLabel;
        }
        String cardNo = this.selectedCard.cardNo;
        if (cardNo.length() >= 4) {
            cardNo = cardNo.substring(cardNo.length() - 4);
        }
        String selString = String.format(Locale.getDefault(), StringRes.cardInfoFormat, new Object[]{this.selectedCard.bankName, cardName, cardNo});
        this.amountText.setText(selString);
    }

    private void initDialog() {
        this.dialog = new DialogBuilder(this.context);

        View dialogLayout = new SmsDialogLayout(this.context);
        this.titleText = (TextView) dialogLayout.findViewById(ResourceIds.goodsInfoText);
        this.resendView = dialogLayout.findViewById(ResourceIds.cardSelectView);
        this.amountText = (TextView) dialogLayout.findViewById(ResourceIds.cardInfoText);
        this.smsInput = (InputSmsEditText) dialogLayout.findViewById(ResourceIds.smsCodeInput);
        this.sendButton = (Button) dialogLayout.findViewById(ResourceIds.smsSendButton);
        this.countdownText = (TextView) dialogLayout.findViewById(ResourceIds.smsTipText);

        // Order info is read here without a null check, so the order must carry it before the
        // dialog is built.
        this.titleText.setText(
                Html.fromHtml(String.format(Locale.getDefault(), PayUtils.getString(this.context, "ll_googds_info"), new Object[]{
                        "<font color='#fe5000'>" + this.payOrder.getOrderInfo().amount + "元" + "</font>",
                        this.payOrder.getOrderInfo().goodsName
                })));

        if (this.payOrder.getCardList() != null) {
            selectDefaultCard();
        }
        this.dialog.addButton(new ConfirmPayClickListener(this), StringRes.payButton, new LoadingView(this.context));
        this.resendView.setOnClickListener(new ReopenCardListListener(this));
        this.sendButton.setOnClickListener(new FocusClickListener(this));

        this.dialog.showButtons();
        this.dialog.setTitleText(PayUtils.getString(this.context, "ll_title"));
        this.dialog.setTitleIcon(PayUtils.getDrawable(this.context, "ll_dialog_logo"));
        this.dialog.setIconDrawable(PayUtils.getDrawableById(this.context, 300114), new ShortcutIntroClickListener(this));
        this.dialog.addContent(dialogLayout);
        this.dialog.setOnCancelListener(new PayDismissListener(this));
    }

    /**
     * Follows the same rule as BankCardDialog. Scanning from the end, the first usable card with
     * status "0" is chosen; failing that, the lowest-index usable card is chosen. For [A usable
     * status 1, B unusable, C usable status 1] the result is A. Nothing is shown when no card is
     * usable.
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
     * The card is resolved before the code is checked. A blank or all-space code only shows a
     * toast. Otherwise the request sends payType, an empty slot, the code and "1", which places
     * the code in the third slot, whereas BankCardDialog puts its verification result in the
     * second.
     */
    final void onConfirm() {
        BankCard signedCard = PayUtils.resolvePayCard(this.selectedCard, this.payOrder);
        String smsCode = this.smsInput.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            PayUtils.showToast(this.context, StringRes.smsCodeEmpty, 0);
        } else {
            new PayRequestCallback(this, this.context, this.payOrder, signedCard, StringRes.paying).execute(new String[]{this.payOrder.getCardList().payType, "", smsCode, "1"});
        }
    }

    /**
     * The countdown starts as soon as the request is sent, without waiting for its result;
     * SmsCodeCallback stops it again on failure.
     */
    final void onResend() {
        String startTime = PayUtils.maskMobile(this.selectedCard.bindMobile);
        this.smsInput.updateSmsInfo(PayUtils.formatCardNo(this.selectedCard.cardNo), this.payOrder.getOrderInfo().amount);
        BankCard signedCard = PayUtils.resolvePayCard(this.selectedCard, this.payOrder);
        new SmsCodeCallback(this, this.context, this.payOrder, signedCard, startTime).execute(new String[]{this.payOrder.getCardList().payType, "", "", this.smsFlag});
        this.countdown.start();
    }

    public void show() {
        if (this.dialog == null) {
            initDialog();
        }
        // Fetched on every show, so a controller shown again binds timer 1 to its own tick
        // listener once more.
        this.countdown = SendSmsTimeCount.getTimeCount(1);
        this.countdown.setTimeTickListener(this.tickListener);
        this.dialog.show();
    }

    public void dismiss() {
        PayUtils.dismissDialog(this.dialog);
        PayUtils.dismissDialog(this.payTask);
        // Guarded because a controller that was never shown has no countdown.
        if (this.countdown != null) {
            this.countdown.finish();
        }
    }

    public boolean isShowing() {
        return this.dialog != null ? this.dialog.isShowing() : false;
    }

    /**
     * Picks a default card again only when the selected card's id is missing from a non-empty
     * list. The loop has no break, so the last matching entry is the one kept, which makes no
     * difference to this check.
     */
    public void refreshSelectedCard() {
        if (this.selectedCard != null && this.payOrder.getCardList() != null) {
            int i;
            BankCard matchedCard = null;
            List allCards = this.payOrder.getCardList().cards;
            for (i = 0; i < allCards.size(); i++) {
                if (((BankCard) allCards.get(i)).cardId.equals(this.selectedCard.cardId)) {
                    matchedCard = (BankCard) allCards.get(i);
                }
            }
            if (matchedCard == null && !allCards.isEmpty()) {
                selectDefaultCard();
            }
        }
    }
}
