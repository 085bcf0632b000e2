/*
 * Builds and shows a dialog that asks for the extra card details a quick payment needs, then
 * checks them and submits the payment. showDialog creates the dialog on first use. bindViews fills
 * the card title and default expiry and shows only the input rows that the flags string enables.
 * The confirm button, icon and cancel handlers are helper listeners that receive this form.
 * validateInputs copies each filled, visible field into both the given card and the prepared card,
 * and submitPay sends the prepared card in a background pay task.
 */
package com.zenbevio.secure.paydialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.secure.ui.CardFormView;
import com.zenbevio.secure.ui.LoadingView;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.ui.StringRes;
import com.zenbevio.secure.util.PayUtils;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayOrder;

import java.util.Calendar;
import java.util.Locale;

//快捷支付时补充银行卡信息的对话框
public class CardInfoForm implements View.OnClickListener {
    Context context = null;
    PayOrder payInfo;
    private DialogBuilder dialog = null;
    private LinearLayout panLayout;
    private EditText firstInput;
    private LinearLayout nameLayout;
    private EditText secondInput;
    private EditText thirdInput;
    private LinearLayout expiryLayout;
    private LinearLayout cvvLayout;
    private EditText fourthInput;
    private TextView cardTitle;
    private BankCard cardCopy;
    private BankCard card;
    final Calendar calendar = Calendar.getInstance();
    TextView expiryView;
    boolean locked = false;
    SmsCallback listener;
    private Dialog pickerDialog;
    private String orderNo;
    private String payToken;

    private String payFlags;

    public CardInfoForm(Context context, PayOrder info, BankCard card, String payToken,
            String orderNo, String payFlags) {
        this.context = context;
        this.payInfo = info;
        this.card = card;
        // submitPay sends the object returned by PayUtils.prepareCard, and validateInputs writes
        // every entered value to both it and the original card.
        cardCopy = PayUtils.prepareCard(this.card, this.payInfo);
        // A null or empty token falls back to the token held in the order's pay info.
        if (!TextUtils.isEmpty(payToken)) {
            this.payToken = payToken;
        } else {
            this.payToken = this.payInfo.getPayInfo().payToken;
        }
        this.orderNo = orderNo;
        this.payFlags = payFlags;
    }

    // 将具体的依赖组件进行绑定
    private void bindViews(View view) {
        cardTitle = (TextView) view.findViewById(ResourceIds.cardFormTitle);
        // The title shows the masked card number, bank name and card type inside a font tag,
        // rendered by Html.fromHtml. A cardType of "0" is shown as debit and any other value as
        // credit.
        String sr = String.format(
                Locale.getDefault(),
                StringRes.cardTitleFormat,
                (new StringBuilder(
                        "<font color='#fe5000'> 尾号"
                        )).append(PayUtils.maskCardNumber(this.card.cardNo))
                        .append(" ")
                        .append(this.card.bankName)
                        .append(
                                this.card.cardType.equals("0") ? "借记卡  "
                                        : "信用卡  ")
                        .append("</font>")
                        .toString()
                );
        cardTitle.setText(Html.fromHtml(sr));
        firstInput = (EditText) view.findViewById(ResourceIds.idNumberInput);
        secondInput = (EditText) view.findViewById(ResourceIds.holderNameInput);
        thirdInput = (EditText) view.findViewById(ResourceIds.cvvInput);
        fourthInput = (EditText) view.findViewById(ResourceIds.fourthInput);
        expiryView = (TextView) view.findViewById(ResourceIds.expiryText);
        // Calendar fields 1 and 2 are YEAR and the zero-based MONTH, so one is added to the month.
        // Months below 10 get a leading zero, so March gives "03" and November "11".
        int year = this.calendar.get(1);
        int month = this.calendar.get(2) + 1;
        String monthString;
        if (month < 10) {
            monthString = (new StringBuilder("0")).append(month).toString();
        } else {
            monthString = (new StringBuilder()).append(month).toString();
        }
        String yearString = (new StringBuilder()).append(year).toString();
        String expiryText = String.format(Locale.getDefault(), StringRes.expiryFormat, monthString,
                yearString);
        expiryView.setText(expiryText);

        panLayout = (LinearLayout) view.findViewById(ResourceIds.idNumberLayout);
        nameLayout = (LinearLayout) view.findViewById(ResourceIds.holderNameLayout);
        expiryLayout = (LinearLayout) view.findViewById(ResourceIds.expiryLayout);
        expiryLayout.setOnClickListener(this);
        cvvLayout = (LinearLayout) view.findViewById(ResourceIds.cvvLayout);
        // 标志位 1、3、5、6 分别控制各输入项是否显示
        if (payFlags.length() >= 7) {
            // The enclosing length check keeps charAt(6) in range. A shorter string, including an
            // empty one, leaves every row at its layout default visibility.
            int t = 0;
            if (payFlags.charAt(1) == '1') {
                panLayout.setVisibility(View.VISIBLE);
                t++;
            }
            if (payFlags.charAt(3) == '1') {
                nameLayout.setVisibility(View.VISIBLE);
                t++;
            }
            if (payFlags.charAt(5) == '1') {
                cvvLayout.setVisibility(View.VISIBLE);
                t++;
            }
            if (payFlags.charAt(6) == '1') {
                t++;
                expiryLayout.setVisibility(View.VISIBLE);
            }
            // With three or four rows shown, the form view gets a fixed height of 220 dp. With
            // fewer rows it keeps its existing layout params.
            if (t >= 3) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = PayUtils.dpToPx(context, 220);
                view.setLayoutParams(params);
            }
        }
    }

    private void createDialog() {
        dialog = new DialogBuilder(context);
        CardFormView cardFormView = new CardFormView(context);
        // Views are bound before listeners because bindListeners uses the fields that bindViews
        // looks up.
        bindViews(cardFormView);
        bindListeners();
        // The confirm handler receives this form. The button is only placed in the dialog when
        // showButtons runs afterwards.
        dialog.addButton(new ToggleClickListener(this),
                StringRes.confirm,
                new LoadingView(context));
        dialog.showButtons();
        dialog.setTitleText(StringRes.cardInfoTitle);
        dialog.setTitleIcon(PayUtils.loadDrawableByName(context, "ll_dialog_logo"));
        dialog.setIconDrawable(PayUtils.loadIcon(context, 300114),
                new IntroClickListener(this));
        dialog.addContent(cardFormView);
        dialog.setOnCancelListener(new DialogCancelListener(this));
    }

    private void bindListeners() {
        // The watcher is attached to the field whose text is stored as the cvv, and the focus
        // listener to the expiry text.
        thirdInput.addTextChangedListener(new CardNumberWatcher(this));
        expiryView.setOnFocusChangeListener(new FocusChangeListener(this));
    }

    /**
     * 校验用户输入的信息输入
     * 
     * @return boolean
     */
    final boolean validateInputs() {
        // Visible rows are checked in a fixed order: ID number, holder name, cvv, expiry. The
        // first visible row whose trimmed text is empty shows a toast and returns false at once,
        // and fields already copied stay in place. The result is true only when at least one row
        // is visible and every visible row is filled, so with no rows visible it is false.
        boolean status = false;

        if (panLayout.getVisibility() == View.VISIBLE) {
            if (!PayUtils.isEmpty(firstInput.getText().toString().trim())) {
                card.idNumber = firstInput.getText()
                        .toString()
                        .trim();
                cardCopy.idNumber = firstInput.getText()
                        .toString()
                        .trim();
                status = true;
            } else {
                PayUtils.showToast(context,
                        StringRes.idNumberEmpty,
                        Toast.LENGTH_SHORT);
                status = false;
                return status;
            }
        }

        if (nameLayout.getVisibility() == View.VISIBLE) {
            if (!PayUtils.isEmpty(secondInput.getText().toString().trim())) {
                card.holderName = secondInput.getText().toString().trim();
                cardCopy.holderName = secondInput.getText()
                        .toString()
                        .trim();
                status = true;
            } else {
                PayUtils.showToast(context,
                        StringRes.holderNameEmpty,
                        Toast.LENGTH_SHORT);
                status = false;
                return status;
            }
        }

        if (cvvLayout.getVisibility() == View.VISIBLE) {
            if (!PayUtils.isEmpty(thirdInput.getText().toString().trim())) {
                card.cvv = thirdInput.getText().toString().trim();
                cardCopy.cvv = thirdInput.getText().toString().trim();
                status = true;
            } else {
                PayUtils.showToast(context,
                        StringRes.cvvEmpty,
                        Toast.LENGTH_SHORT);
                status = false;
                return status;
            }
        }

        if (expiryLayout.getVisibility() == View.VISIBLE) {
            if (!PayUtils.isEmpty(expiryView.getText().toString().trim())) {
                // Spaces are removed first. The stored expiry is then the two characters ending
                // one before the last character, followed by the first two characters; for a
                // 9-character text that is substring(6, 8) plus substring(0, 2).
                String cardValid = expiryView.getText().toString().replace(" ", "");
                card.expiry = (new StringBuilder(String.valueOf(cardValid.substring(cardValid.length() - 3, cardValid.length() - 1)))).append(
                        cardValid.substring(
                                0,
                                2
                                ))
                        .toString();
                cardCopy.expiry = card.expiry;
                status = true;
            } else {
                PayUtils.showToast(context,
                        "请输入有效期",
                        Toast.LENGTH_SHORT);
                status = false;
                return status;
            }
        }
        return status;
    }

    // 执行异步请求付款
    final void submitPay() {
        // The pay task gets this form, the order and the prepared card. It runs with four
        // parameters: the token, the order number, an empty string and "1".
        PayCallback payTask = new PayCallback(this, context, payInfo, cardCopy, StringRes.payTaskText);
        payTask.execute(new String[] {
                payToken, orderNo, "", "1"
        });
    }

    public void showDialog() {
        // The dialog is built once and reused, so later calls show the same views with the values
        // already typed.
        if (dialog == null) {
            createDialog();
        }
        dialog.show();
    }

    public void setListener(SmsCallback callback) {
        this.listener = callback;
    }

    public void setLocked(boolean flag) {
        this.locked = flag;
    }

    public void dismissDialog() {
        // The dialog field is still null if showDialog has never run, and that null is what
        // PayUtils.dismissQuietly then receives.
        PayUtils.dismissQuietly(dialog);
    }

    public void showExpiryPicker() {
        // The picker opens at the month and year of the calendar created with this form, not at
        // the value shown in the expiry row.
        int year = this.calendar.get(Calendar.YEAR);
        int month = this.calendar.get(Calendar.MONTH) + 1;
        // A new picker is made only when none exists or the last one is no longer showing, so
        // repeated taps do not stack pickers.
        if (pickerDialog == null || !pickerDialog.isShowing()) {
            pickerDialog = DatePickerHelper.showDatePicker(context,
                    year,
                    month,
                    new DatePickListener(this));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the expiry row reacts; any other view passed here is ignored.
        if (v == expiryLayout) {
            showExpiryPicker();
        }
    }

}
