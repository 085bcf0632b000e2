/*
 * Creates and immediately shows a prompt dialog with a fixed title, a message and up to two
 * buttons. createDialog is the shorthand that uses the default cancel and confirm labels.
 */
package com.zenbevio.secure.paydialog;

import android.content.Context;
import android.view.View;

import com.zenbevio.secure.ui.LoadingView;
import com.zenbevio.secure.ui.NegativeButton;
import com.zenbevio.secure.ui.StringRes;

//Modal(模式)确认对话框，有一个标题，和两个或一个按钮
public class DialogFactory {
    /**
     * @param context
     *            程序主界面对象
     * @param msg
     *            提示消息
     * @param cancel
     *            取消按钮的监听器
     * @param confirm
     *            确认按钮的监听器
     */
    public static DialogBuilder createDialog(Context context, String msg,
            View.OnClickListener cancel, View.OnClickListener confirm) {
        return createDialogWithButtons(context, msg, cancel, StringRes.cancel, confirm,
                StringRes.confirm);
    }

    public static DialogBuilder createDialogWithButtons(Context context, String msg,
            View.OnClickListener cancel, String cancelTxt, View.OnClickListener confirm,
            String confirmTxt) {
        DialogBuilder dialog = new DialogBuilder(context);

        // Each supplied listener is wrapped in a ClickDelegate. The cancel button uses the
        // negative button view and is added before the confirm button.
        if (cancel != null) {
            dialog.addButton(
                    new ClickDelegate(cancel),
                    cancelTxt,
                    new NegativeButton(context)
                    );
        }

        if (confirm != null) {
            dialog.addButton(
                    new ClickDelegate(confirm),
                    confirmTxt,
                    new LoadingView(context)
                    );

        }

        // If both listeners are null, no buttons are added and the button row is left alone,
        // giving a message-only dialog.
        if (confirm != null || cancel != null) {
            // 显示布局中的按钮
            dialog.showButtons();
        }

        // 添加提示消息
        dialog.addMessage(msg);
        // 设置标题文字(通过资源 ID 引用)
        dialog.setTitleRes(StringRes.promptTitle);
        // 显示整个布局
        dialog.show();
        // The returned dialog is already showing.
        return dialog;
    }
}
