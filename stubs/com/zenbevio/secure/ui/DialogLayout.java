// Stand-in for the payment SDK's com.zenbevio.secure.ui.DialogLayout: the frame of every pay
// dialog (title bar with icon, content, button row).
package com.zenbevio.secure.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DialogLayout extends LinearLayout {
    public DialogLayout(Context context) {
        super(context);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setId(ResourceIds.dialogTitleBar);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setId(ResourceIds.dialogTitle);
        title.setTextSize(18);
        title.setTextColor(0xff333333);
        title.setCompoundDrawablePadding(pad / 2);
        titleBar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        ImageView icon = new ImageView(context);
        icon.setId(ResourceIds.dialogIcon);
        icon.setVisibility(View.GONE);
        titleBar.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        FrameLayout content = new FrameLayout(context);
        content.setId(ResourceIds.dialogContent);
        content.setPadding(pad, 0, pad, pad);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setId(ResourceIds.dialogButtons);
        buttons.setVisibility(View.GONE);
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * getResources().getDisplayMetrics().density)));
    }
}
