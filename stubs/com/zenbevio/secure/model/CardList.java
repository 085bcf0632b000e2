// Stand-in for the payment SDK's com.zenbevio.secure.model.CardList: the cards offered for one
// payment and its pay type.
package com.zenbevio.secure.model;

import java.util.ArrayList;
import java.util.List;

public class CardList {
    public List cards = new ArrayList();
    public String payType = "1";
    public String payToken = "1";
    /** Amount of the payment the cards are offered for. */
    public String amount = "";
}
