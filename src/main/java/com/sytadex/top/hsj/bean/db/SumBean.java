/*
 * Holds one summary record as a plain mutable bean: identifiers and times, cashier fields,
 * discount and overall totals, TotalPay and Change, customer and invoice codes, a payment id and
 * code with current and old amounts, VIP and score figures, and transfer fields. It shares many
 * field names and types with DetailBean, such as LsNo, TradeFlag, the cashier fields, DscTotal,
 * Total, InnerNo and YWDate, but no code here links the two or checks that their values agree.
 * Values go in through the 28-argument constructor or setters and come out unchanged.
 */
package com.sytadex.top.hsj.bean.db;

public class SumBean {


    /**
     * Boxed Long, null until set; the int fields below, such as CashierId, ino and PayId, read as
     * 0 when never assigned.
     */
    private  Long   id ;
    private String   LsNo;
    private String   sDateTime;
    private String   TradeFlag;
    private int      CashierId;
    private String   CashierCode;
    private int ino;
    private  String   CashierName;
    /**
     * Money and score figures are doubles stored as given; Change is not computed from TotalPay
     * and Total here, nor Total from Amount.
     */
    private double DscTotal;
    private double AutoDscTotal;
    private double Total;
    private double TotalPay;
    private double Change;

    private String CustType;
    private String CustCode;
    private String InvCode;
    private int PayId;
    private String PayCode;
    private double Amount;
    /**
     * OldAmount is a separate double beside Amount; no method copies one into the other, so a
     * caller must set both.
     */
    private double OldAmount;
    private String TendPayCode;
    private double VipTotal;
    private double TScore;
    private double VipSCore;
    private String  InnerNo;
    private String TransFlag;
    private String TransDateTime;
    private String YWDate;//保存的账套日期

    /**
     * All 28 arguments are positional in field order; long runs of String and double parameters
     * mean a transposed pair compiles silently, so keep this list and every call site in step.
     */
    public SumBean(Long id, String lsNo, String sDateTime, String tradeFlag, int cashierId, String cashierCode, int ino, String cashierName, double dscTotal, double autoDscTotal, double total, double totalPay, double change, String custType, String custCode, String invCode, int payId, String payCode, double amount, double oldAmount, String tendPayCode, double vipTotal, double TScore, double vipSCore, String innerNo, String transFlag, String transDateTime, String YWDate) {
        this.id = id;
        LsNo = lsNo;
        this.sDateTime = sDateTime;
        TradeFlag = tradeFlag;
        CashierId = cashierId;
        CashierCode = cashierCode;
        // ino and its parameter share a name, so this. is required; the same holds for id,
        // sDateTime, TScore and YWDate.
        this.ino = ino;
        CashierName = cashierName;
        DscTotal = dscTotal;
        AutoDscTotal = autoDscTotal;
        Total = total;
        TotalPay = totalPay;
        Change = change;
        CustType = custType;
        CustCode = custCode;
        InvCode = invCode;
        PayId = payId;
        PayCode = payCode;
        Amount = amount;
        OldAmount = oldAmount;
        TendPayCode = tendPayCode;
        VipTotal = vipTotal;
        // TScore keeps its upper-case name in the parameter list, hence this.; VipSCore on the
        // next line takes a plain assignment because its parameter is vipSCore.
        this.TScore = TScore;
        VipSCore = vipSCore;
        InnerNo = innerNo;
        TransFlag = transFlag;
        TransDateTime = transDateTime;
        this.YWDate = YWDate;
    }

    /**
     * Leaves object fields null and numerics 0 or 0.0 for field-by-field filling through setters.
     */
    public SumBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLsNo() {
        return LsNo;
    }

    public void setLsNo(String lsNo) {
        LsNo = lsNo;
    }

    /**
     * getsDateTime and setsDateTime here, and getSDateTime and setSDateTime at the end of the
     * class, all read and write this one sDateTime field.
     */
    public String getsDateTime() {
        return sDateTime;
    }

    public void setsDateTime(String sDateTime) {
        this.sDateTime = sDateTime;
    }

    public String getTradeFlag() {
        return TradeFlag;
    }

    public void setTradeFlag(String tradeFlag) {
        TradeFlag = tradeFlag;
    }

    public int getCashierId() {
        return CashierId;
    }

    public void setCashierId(int cashierId) {
        CashierId = cashierId;
    }

    public String getCashierCode() {
        return CashierCode;
    }

    public void setCashierCode(String cashierCode) {
        CashierCode = cashierCode;
    }

    public int getIno() {
        return ino;
    }

    public void setIno(int ino) {
        this.ino = ino;
    }

    public String getCashierName() {
        return CashierName;
    }

    public void setCashierName(String cashierName) {
        CashierName = cashierName;
    }

    public double getDscTotal() {
        return DscTotal;
    }

    public void setDscTotal(double dscTotal) {
        DscTotal = dscTotal;
    }

    public double getAutoDscTotal() {
        return AutoDscTotal;
    }

    public void setAutoDscTotal(double autoDscTotal) {
        AutoDscTotal = autoDscTotal;
    }

    public double getTotal() {
        return Total;
    }

    public void setTotal(double total) {
        Total = total;
    }

    public double getTotalPay() {
        return TotalPay;
    }

    public void setTotalPay(double totalPay) {
        TotalPay = totalPay;
    }

    public double getChange() {
        return Change;
    }

    public void setChange(double change) {
        Change = change;
    }

    public String getCustType() {
        return CustType;
    }

    public void setCustType(String custType) {
        CustType = custType;
    }

    public String getCustCode() {
        return CustCode;
    }

    public void setCustCode(String custCode) {
        CustCode = custCode;
    }

    public String getInvCode() {
        return InvCode;
    }

    public void setInvCode(String invCode) {
        InvCode = invCode;
    }

    public int getPayId() {
        return PayId;
    }

    public void setPayId(int payId) {
        PayId = payId;
    }

    public String getPayCode() {
        return PayCode;
    }

    public void setPayCode(String payCode) {
        PayCode = payCode;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public double getOldAmount() {
        return OldAmount;
    }

    public void setOldAmount(double oldAmount) {
        OldAmount = oldAmount;
    }

    public String getTendPayCode() {
        return TendPayCode;
    }

    public void setTendPayCode(String tendPayCode) {
        TendPayCode = tendPayCode;
    }

    public double getVipTotal() {
        return VipTotal;
    }

    public void setVipTotal(double vipTotal) {
        VipTotal = vipTotal;
    }

    /**
     * Getter name keeps the field's upper-case TScore rather than lower-casing it.
     */
    public double getTScore() {
        return TScore;
    }

    public void setTScore(double TScore) {
        this.TScore = TScore;
    }

    public double getVipSCore() {
        return VipSCore;
    }

    public void setVipSCore(double vipSCore) {
        VipSCore = vipSCore;
    }

    public String getInnerNo() {
        return InnerNo;
    }

    public void setInnerNo(String innerNo) {
        InnerNo = innerNo;
    }

    public String getTransFlag() {
        return TransFlag;
    }

    public void setTransFlag(String transFlag) {
        TransFlag = transFlag;
    }

    public String getTransDateTime() {
        return TransDateTime;
    }

    public void setTransDateTime(String transDateTime) {
        TransDateTime = transDateTime;
    }

    public String getYWDate() {
        return YWDate;
    }

    public void setYWDate(String YWDate) {
        this.YWDate = YWDate;
    }
    /**
     * Upper-case S twin of getsDateTime; both return the same field.
     */
    public String getSDateTime() {
        return sDateTime;
    }

    public void setSDateTime(String sDateTime) {
        this.sDateTime = sDateTime;
    }
}
