package com.briladex.briladex.model;

/**
 * A recharge record: when it was made, the amount and its status, as the list shows them.
 */
public final class RechargeRecord {
    public String id;
    public String time;
    /**
     * A float amount, which RechargeRecordAdapter shows with two decimals.
     */
    public float amount;
    public String status;

    public RechargeRecord(String id, String time, float amount, String status) {
        this.id = id;
        this.time = time;
        this.amount = amount;
        this.status = status;
    }
}
