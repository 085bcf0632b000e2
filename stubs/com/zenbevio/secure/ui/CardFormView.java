// Stand-in for the payment SDK's com.zenbevio.secure.ui.CardFormView: the card details form (ID
// number, holder name, security code, expiry date rows, all hidden until asked for).
package com.zenbevio.secure.ui;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class CardFormView extends ScrollView {
    private final LinearLayout rows;

    public CardFormView(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setId(ResourceIds.cardFormTitle);
        title.setTextColor(0xff333333);
        rows.addView(title);
        addInputRow(ResourceIds.idNumberLayout, "身份证号", StringRes.idNumberEmpty, ResourceIds.idNumberInput, InputType.TYPE_CLASS_TEXT);
        addInputRow(ResourceIds.holderNameLayout, "持卡人", StringRes.holderNameEmpty, ResourceIds.holderNameInput, InputType.TYPE_CLASS_TEXT);
        addInputRow(ResourceIds.cvvLayout, "安全码", StringRes.cvvEmpty, ResourceIds.cvvInput, InputType.TYPE_CLASS_NUMBER);
        LinearLayout expiryRow = row(ResourceIds.expiryLayout, "有效期");
        expiryRow.setClickable(true);
        TextView expiry = new TextView(context);
        expiry.setId(ResourceIds.expiryText);
        expiry.setTextColor(0xff333333);
        expiryRow.addView(expiry, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        EditText fourth = new EditText(context);
        fourth.setId(ResourceIds.fourthInput);
        fourth.setVisibility(View.GONE);
        rows.addView(fourth);
    }

    private LinearLayout row(int id, String label) {
        LinearLayout row = new LinearLayout(getContext());
        row.setId(id);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinimumHeight((int) (44 * getResources().getDisplayMetrics().density));
        row.setVisibility(View.GONE);
        TextView name = new TextView(getContext());
        name.setText(label);
        name.setMinWidth((int) (72 * getResources().getDisplayMetrics().density));
        row.addView(name);
        rows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private void addInputRow(int rowId, String label, String hint, int inputId, int inputType) {
        EditText input = new EditText(getContext());
        input.setId(inputId);
        input.setInputType(inputType);
        input.setHint(hint);
        row(rowId, label).addView(input, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }
}
