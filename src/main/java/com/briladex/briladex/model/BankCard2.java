package com.briladex.briladex.model;

/**
 * A recharge record: bankName holds its time and branchName its status, as the list shows them.
 */
public final class BankCard2 {
    public String id;
    public String bankName;
    public float amount;
    public String branchName;

    public BankCard2(String id, String bankName, float amount, String branchName) {
        this.id = id;
        this.bankName = bankName;
        this.amount = amount;
        this.branchName = branchName;
    }
}
