package com.briladex.briladex.model;

/**
 * A withdrawal: when it was applied for, the amount and its status.
 */
public final class WithdrawRecord {
    public String id;
    public String time;
    /**
     * A float amount, unlike the string amounts that InvestRecord keeps.
     */
    public float amount;
    public String state;

    public WithdrawRecord(String id, String time, float amount, String state) {
        this.id = id;
        this.time = time;
        this.amount = amount;
        this.state = state;
    }
}
