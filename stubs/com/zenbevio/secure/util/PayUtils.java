// Stand-in for the payment SDK's com.zenbevio.secure.util.PayUtils: the SDK's own texts and images
// (by name and by number), dialog and toast helpers, card and mobile formatting.
package com.zenbevio.secure.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayOrder;

public final class PayUtils {
    /** The info icon in the dialogs' title bars. */
    private static final int INFO_ICON = 300114;

    public static String getString(Context context, String name) {
        if ("ll_title".equals(name)) {
            return "快捷支付";
        } else if ("ll_googds_info".equals(name)) {
            return "支付金额：%1$s<br>商品名称：%2$s";
        }
        return "";
    }

    public static Drawable getDrawable(Context context, String name) {
        if ("ll_dialog_logo".equals(name)) {
            return shape(context, GradientDrawable.RECTANGLE, 0xfffe5000);
        }
        return null;
    }

    public static Drawable loadDrawableByName(Context context, String name) {
        return getDrawable(context, name);
    }

    public static Drawable getDrawableById(Context context, int id) {
        if (id == INFO_ICON) {
            return shape(context, GradientDrawable.OVAL, 0xff3a8ee6);
        }
        return null;
    }

    public static Drawable loadIcon(Context context, int id) {
        return getDrawableById(context, id);
    }

    public static Drawable loadDrawable(Context context, int id) {
        return getDrawableById(context, id);
    }

    private static Drawable shape(Context context, int shape, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setColor(color);
        int size = dpToPx(context, 24);
        drawable.setSize(size, size);
        return drawable;
    }

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void setupDialogWindow(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        BaseActivity.track(dialog);
    }

    public static void dismissDialog(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (RuntimeException e) {
            // The window may already be gone with its activity.
        }
    }

    public static void dismissQuietly(Dialog dialog) {
        dismissDialog(dialog);
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /** "6222021234567890" gives "6222 0212 3456 7890". */
    public static String formatCardNo(String cardNo) {
        if (cardNo == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cardNo.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(cardNo.charAt(i));
        }
        return sb.toString();
    }

    /** The last four digits, or the whole number when shorter. */
    public static String maskCardNumber(String cardNo) {
        if (cardNo == null) {
            return "";
        }
        return cardNo.length() > 4 ? cardNo.substring(cardNo.length() - 4) : cardNo;
    }

    /** "13812341234" gives "138****1234"; shorter numbers stay as they are. */
    public static String maskMobile(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /** The card as sent with a pay request: a copy, with the order's mobile when it has none. */
    public static BankCard resolvePayCard(BankCard card, PayOrder order) {
        if (card == null) {
            return null;
        }
        BankCard payCard = card.copy();
        if (isEmpty(payCard.bindMobile) && order != null) {
            payCard.bindMobile = order.getOrderInfo().mobile;
        }
        return payCard;
    }

    public static BankCard prepareCard(BankCard card, PayOrder order) {
        return resolvePayCard(card, order);
    }
}
