/*
 * Product record whose constructor sets the listed fields and marks the product available.
 * channelId, totalCopies, minCopies, maxCopies and baseAmount are not set there and start at zero.
 */
package com.briladex.briladex.model;

public final class ProductDetail {
    public int channelId;
    public int totalCopies;
    public int minCopies;
    public int maxCopies;
    public String id;
    public String name;
    public String rateText;
    public String period;
    public float baseAmount;
    public float minAmount;
    public String buyerCount;
    public String finishRatio;
    public long remainingAmount;
    public boolean available;
    public String cornerType;
    
    public ProductDetail(String id, String name, String rateText, String period,
            String buyerCount, float minAmount, String finishRatio, long remainingAmount, String cornerType) {
        this.id = id;
	    this.name = name;
	    this.rateText = rateText;
	    this.period = period;
	    this.minAmount = minAmount;
	    this.buyerCount = buyerCount;
	    this.finishRatio = finishRatio;
	    this.remainingAmount = remainingAmount;
	    // Every new instance starts available, whatever its arguments.
	    this.available = true;
	    this.cornerType = cornerType;
    }
}
