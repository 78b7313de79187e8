/*
 * Holds a flat reply with a code, a message, two identifiers, two buyer fields and five amount
 * fields, and no row list, unlike the other beans in this package. Accessors store and return each
 * value unchanged, and unset values read null, or 0 for the code.
 */
package com.sytadex.top.hsj.bean;

public class ZFBPayBean {

    private int retcode;
    private String msg;
    /**
     * Under the JavaBeans naming rule, RequestNO and TradeNO become the properties requestNO and
     * tradeNO, because only the first letter is lowered when the second letter is lower case.
     */
    private String RequestNO;
    private String TradeNO;
    private String BuyerUserId;
    private String BuyerLogonId;
    /**
     * Every amount is a String rather than a number, so totals need parsing: new
     * BigDecimal("12.30") keeps both decimal places, while Double.parseDouble gives 12.3. Nothing
     * here checks that TotalAmount matches any sum of the others.
     */
    private String InvoiceAmount;
    private String BuyerPayAmount;
    private String PointAmount;
    private String ReceiptAmount;
    private String TotalAmount;

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRequestNO() {
        return RequestNO;
    }

    public void setRequestNO(String RequestNO) {
        this.RequestNO = RequestNO;
    }

    public String getTradeNO() {
        return TradeNO;
    }

    public void setTradeNO(String TradeNO) {
        this.TradeNO = TradeNO;
    }

    public String getBuyerUserId() {
        return BuyerUserId;
    }

    public void setBuyerUserId(String BuyerUserId) {
        this.BuyerUserId = BuyerUserId;
    }

    public String getBuyerLogonId() {
        return BuyerLogonId;
    }

    public void setBuyerLogonId(String BuyerLogonId) {
        this.BuyerLogonId = BuyerLogonId;
    }

    public String getInvoiceAmount() {
        return InvoiceAmount;
    }

    public void setInvoiceAmount(String InvoiceAmount) {
        this.InvoiceAmount = InvoiceAmount;
    }

    public String getBuyerPayAmount() {
        return BuyerPayAmount;
    }

    public void setBuyerPayAmount(String BuyerPayAmount) {
        this.BuyerPayAmount = BuyerPayAmount;
    }

    public String getPointAmount() {
        return PointAmount;
    }

    public void setPointAmount(String PointAmount) {
        this.PointAmount = PointAmount;
    }

    public String getReceiptAmount() {
        return ReceiptAmount;
    }

    public void setReceiptAmount(String ReceiptAmount) {
        this.ReceiptAmount = ReceiptAmount;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String TotalAmount) {
        this.TotalAmount = TotalAmount;
    }
}
