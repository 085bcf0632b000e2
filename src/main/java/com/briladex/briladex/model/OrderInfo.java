/*
 * Order record filled entirely by its constructor except selected, which starts as false. id is a
 * boxed Integer, so it may be null.
 */
package com.briladex.briladex.model;

public final class OrderInfo {

    public Integer id;
    public String title;
    public String name;
    public String amount;
    public String status;
    public String code;
    public String date;
    public String remark;
    public boolean selected;

    public OrderInfo(Integer id, String title, String name, String amount,
            String status, String code, String date, String remark) {
        this.id = id;
	    this.remark = remark;
	    this.code = code;
	    this.title = title;
	    this.name = name;
	    this.amount = amount;
	    this.status = status;
	    this.date = date;
    }
}
