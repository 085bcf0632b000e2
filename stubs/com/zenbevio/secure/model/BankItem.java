// Stand-in for the payment SDK's com.zenbevio.secure.model.BankItem: a bank offered in the bank
// picker.
package com.zenbevio.secure.model;

public class BankItem {
    public String bankCode = "";
    public String bankName = "";
    public String cardType = "0";
}
