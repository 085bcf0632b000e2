/*
 * Builds a titled dialog whose content and buttons are added in code. The constructor creates the
 * whole layout, so the title, icon and content setters work before the dialog is shown, and
 * onCreate only attaches that root view. addButton collects buttons, and they are placed in the
 * button row only when showButtons runs, with a divider between neighbours.
 */
package com.zenbevio.secure.paydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.ui.DialogLayout;
import com.zenbevio.secure.ui.MessageView;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.util.PayUtils;

import java.util.ArrayList;
import java.util.List;

//简单的 Dialog 创建工具，带一个标题。
public class DialogBuilder extends Dialog {
    private final Context context;
    private View rootView;
    private View titleBar;
    private TextView titleView;
    private LinearLayout buttonLayout;
    private FrameLayout contentFrame;
    private final List buttons;

    public DialogBuilder(Context context) {
        super(context, android.R.style.Theme_Dialog);
        this.buttons = new ArrayList();
        PayUtils.setupDialogWindow(this);
        // context is assigned before initViews, which builds the views with it.
        this.context = context;
        initViews();
    }

    /**
     * 添加按钮之间的分隔线
     */
    private void addDivider(LinearLayout buttonRow) {
        // The divider is one pixel wide and as tall as the row. With weight 0 it takes no share of
        // the spare width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(1, -1);
        layoutParams.weight = 0f;
        View divider = new View(context);
        divider.setBackgroundColor(0xffd7d7d7);
        buttonRow.addView(divider, layoutParams);
    }

    /**
     * 添加按钮到布局中
     */
    private void addButtonToLayout(LinearLayout buttonRow, Button button) {
        // Buttons without their own layout params get width 0 and weight 1, so they split the row
        // evenly. Two such buttons each get half of the width left after the one-pixel divider.
        if (button.getLayoutParams() == null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1);
            layoutParams.weight = 1f;
            buttonRow.addView(button, layoutParams);
        } else {
            buttonRow.addView(button);
        }
    }

    /**
     * 直接用代码设置界面布局
     */
    private void initViews() {
        this.rootView = new DialogLayout(context);
        titleBar = rootView.findViewById(ResourceIds.dialogTitleBar);
        titleView = (TextView) rootView.findViewById(ResourceIds.dialogTitle);
        buttonLayout = (LinearLayout) rootView.findViewById(ResourceIds.dialogButtons);
        contentFrame = (FrameLayout) rootView.findViewById(ResourceIds.dialogContent);
    }

    /**
     * 向布局当中添加按钮
     */
    public Button addButton(View.OnClickListener listener, String text, View button) {
        // The view must be a Button, since it is cast without a check. A null text keeps the
        // button's current label.
        Button s = (Button) button;
        if (text != null) {
            s.setText(text);
        }
        s.setOnClickListener(listener);
        this.buttons.add(s);
        return s;
    }

    // 显示布局中的按钮
    public DialogBuilder showButtons() {
        // Call this after all addButton calls, because buttons added later are not placed by an
        // earlier call. With no buttons, the row keeps its current visibility.
        if (buttons == null || buttons.size() <= 0) {
            return this;
        }
        buttonLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < buttons.size(); i++) {
            Button button = (Button) buttons.get(i);
            addButtonToLayout(buttonLayout, button);
            // A divider follows every button except the last, so three buttons get two dividers.
            if (i < buttons.size() - 1) {
                addDivider(buttonLayout);
            }
        }
        return this;
    }

    // 设置标题文字(通过资源 ID 引用)
    public DialogBuilder setTitleRes(int resId) {
        // A resource id of 0 hides the whole title bar instead of setting text.
        if (resId != 0) {
            titleView.setText(resId);
            titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.GONE);
        }
        return this;
    }

    // 设置标题栏的图片
    public DialogBuilder setIconRes(int resId, View.OnClickListener listener) {
        // The icon view is looked up on each call, and nothing happens if the layout has none.
        // Otherwise the icon becomes visible with the given click listener.
        ImageView view = (ImageView) rootView.findViewById(ResourceIds.dialogIcon);
        if (view != null) {
            view.setImageResource(resId);
            view.setOnClickListener(listener);
            view.setVisibility(View.VISIBLE);
        }
        return this;
    }

    // 设置标题文字左侧的图标
    public DialogBuilder setTitleIcon(Drawable drawable) {
        // A null drawable clears any icon to the left of the title text.
        if (drawable == null) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        return this;
    }

    public DialogBuilder setIconDrawable(Drawable drawable, View.OnClickListener listener) {
        ImageView view = (ImageView) rootView.findViewById(ResourceIds.dialogIcon);
        if (view != null) {
            view.setImageDrawable(drawable);
            view.setOnClickListener(listener);
            view.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public DialogBuilder setTitleText(String text) {
        // Null or empty text, as judged by PayUtils.isEmpty, hides the title bar.
        if (!PayUtils.isEmpty(text)) {
            titleView.setText(text);
            titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.GONE);
        }
        return this;
    }

    // 添加设置框主体的内容
    public void addContent(View view) {
        contentFrame.addView(view);
    }

    // 添加一个文本的提示信息
    public void addMessage(CharSequence message) {
        View view = new MessageView(context);
        TextView text = (TextView) view.findViewById(ResourceIds.dialogMessage);
        text.setText(message);
        // Messages and content views go into the same FrameLayout, so several calls stack views on
        // top of each other.
        contentFrame.addView(view);
    }

    // 设置标题文字左侧的图标(通过资源 ID 引用)
    public DialogBuilder setTitleIconRes(int resId) {
        // Id 0 clears the title icon; any other id is loaded from the context's resources.
        if (resId == 0) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(resId);
            titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        return this;
    }

    /**
     * 设置窗口的布局
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Width is MATCH_PARENT and height WRAP_CONTENT, so the dialog grows with its content.
        setContentView(rootView, new ViewGroup.LayoutParams(-1, -2));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
