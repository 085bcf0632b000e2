/*
 * Serializable bank card record. Its toString gives the label BankCardSelectPage shows on the bank
 * button.
 */
package com.briladex.briladex.model;

import java.io.Serializable;

public final class BankCard implements Serializable {

    public String bankId;
    public String bankName;
    public String branchName;
    public String cardType;
    public String limit;
    public String dailyLimit;
    public String cardId;
    public String tailNumber;
    public String status;

    /**
     * Parameter order differs from field order: cardId comes first, then bankId.
     */
    public BankCard(String cardId, String bankId, String bankName,
            String bankBranch, String cardType, String limit, String dailyLimit,
            String tail, String status) {
	    this.bankId = bankId;
	    this.bankName = bankName;
	    this.branchName = bankBranch;
	    this.cardType = cardType;
	    this.limit = limit;
	    this.dailyLimit = dailyLimit;
	    this.cardId = cardId;
	    this.tailNumber = tail;
	    this.status = status;
    }

    @Override
    public String toString() {
        // For bankName "X" and tailNumber "1234", toString yields "X(尾号为1234)". A null tail gives
        // just the name.
        if (tailNumber == null) {
            return bankName;
        }
	    return bankName + "(尾号为" + tailNumber +")";
    }
}
