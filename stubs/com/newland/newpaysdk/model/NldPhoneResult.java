package com.newland.newpaysdk.model;

/** Stand-in for the Newland pay SDK's pay answer (HuiPayActivity): result "S" is paid. */
public class NldPhoneResult {
    private final String result;
    private final String message;
    private final String amount;

    public NldPhoneResult(String result, String message, String amount) {
        this.result = result;
        this.message = message;
        this.amount = amount;
    }

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getAmount() {
        return amount;
    }
}
