// Stand-in for the payment SDK's com.zenbevio.secure.util.CardValidator: whether a signed card can
// pay (its status, and its single-payment limit against the amount).
package com.zenbevio.secure.util;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.CardList;
import com.zenbevio.secure.model.OrderInfo;

import java.math.BigDecimal;

public final class CardValidator {
    public static boolean isUnavailable(BankCard card) {
        return !"0".equals(card.status) && !"1".equals(card.status);
    }

    public static boolean isCardUnavailable(BankCard card) {
        return isUnavailable(card);
    }

    public static boolean isExcluded(CardList cardList, BankCard card) {
        return overLimit(cardList.amount, card);
    }

    public static boolean isCardLimited(OrderInfo order, BankCard card) {
        return overLimit(order.amount, card);
    }

    private static boolean overLimit(String amount, BankCard card) {
        if (PayUtils.isEmpty(card.limit) || PayUtils.isEmpty(amount)) {
            return false;
        }
        try {
            return new BigDecimal(amount.trim()).compareTo(new BigDecimal(card.limit.trim())) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
