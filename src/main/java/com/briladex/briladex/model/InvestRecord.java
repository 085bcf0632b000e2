package com.briladex.briladex.model;

import java.io.Serializable;

/**
 * One product account of the user: the product, the amount bought and the earnings so far.
 */
public final class InvestRecord implements Serializable {
    public String id;
    public String productName;
    /**
     * Amounts stay strings as received, and are formatted only when displayed.
     */
    public String totalBuyAmount;
    public String totalEarnings;
    public String productId;
}
