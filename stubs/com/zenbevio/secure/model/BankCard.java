// Stand-in for the payment SDK's com.zenbevio.secure.model.BankCard (a card signed with the payment
// service), with the fields the paydialog code reads and writes.
package com.zenbevio.secure.model;

import java.io.Serializable;

public class BankCard implements Serializable {
    public String cardId = "";
    /** "0" debit, "1" credit. */
    public String cardType = "0";
    public String cardNo = "";
    public String bankName = "";
    /** "0" preferred, "1" usable, anything else unavailable. */
    public String status = "1";
    public String bindMobile = "";
    public String idNumber = "";
    public String holderName = "";
    public String cvv = "";
    /** YYMM. */
    public String expiry = "";
    /** Largest amount one payment may take from this card; empty for no limit. */
    public String limit = "";

    public BankCard copy() {
        BankCard card = new BankCard();
        card.cardId = cardId;
        card.cardType = cardType;
        card.cardNo = cardNo;
        card.bankName = bankName;
        card.status = status;
        card.bindMobile = bindMobile;
        card.idNumber = idNumber;
        card.holderName = holderName;
        card.cvv = cvv;
        card.expiry = expiry;
        card.limit = limit;
        return card;
    }
}
