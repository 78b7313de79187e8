/*
 * Holds one itemised record as a plain mutable bean: identifiers and times, cashier and clerk
 * fields, product codes and name, price, amount and total, a row of separate discount figures, and
 * several form and transfer fields. Values enter either all at once through the full constructor
 * or one at a time through setters after the empty constructor, and leave through the getters. No
 * method checks, derives or converts any value. Each accessor is a single read or assignment, so
 * no call order is required.
 */
package com.sytadex.top.hsj.bean.db;

public class DetailBean {

    /**
     * A boxed Long, so it stays null until set, unlike the int ids below, which read as 0 when
     * never assigned; callers unboxing it must handle null first.
     */
    private  Long   id ;
    private String   LsNo;
    /**
     * Date and time values are kept as Strings here and in TransDateTime and YWDate; nothing in
     * this class parses or validates their format.
     */
    private String   sDateTime;
    private String   TradeFlag;
    /**
     * Primitive int: an unset value reads as 0 and cannot be told apart from a stored 0; the same
     * holds for ClerkId and Pid.
     */
    private int      CashierId;
    private String   CashierCode;
    private  String   CashierName;
    private   int    ClerkId;
    private   String ClerkCode;
    private  int     Pid;
    private String BarCode;
    private String ClerkName;
    private String ProdCode;
    private  String ProdName;
    private String DepCode;
    /**
     * Price, Amount, the totals and every discount field are doubles, so any sums a caller forms
     * from them follow binary floating-point rounding; none is tied to another here, and Total is
     * stored as passed, not computed from Price and Amount.
     */
    private double Price;
    private double Amount;
    private double DscTotal;
    private double Total;
    private double AutoDscTotal;
    private double HandDsc;
    private double CxDsc;
    private double EvenDsc;
    private double MljDsc;
    private double OverDsc;
    private double OtherDsc;
    private double TranDsc;
    private double VipDsc;
    private String  InnerNo;
    private String OrderNo;
    private String TransFlag;
    private String TransDateTime;
    private double BrandDsc;
    private String isSubProd;
    private String isMinus;
    private String BuyPresentCode;
    private String BuyPresentGroupNo;
    /**
     * Held as a String, while the similarly named GSUsedCountN further down is a double; callers
     * must convert accordingly.
     */
    private String BPUsedCountN;
    private String DscFormNo;
    private String DscMJFormNo;
    private String SSID;
    private String DscMZFormNo;
    private String DscGSFormNo;
    private double GSUsedCountN;
    private  String YWDate; //保存的是账套日期

    /**
     * Arguments are positional and follow the field order exactly; many neighbours share a type
     * (long runs of String and of double), so a transposed pair compiles without complaint and
     * lands in the wrong field. Keep call sites aligned with this list when adding or reordering
     * fields.
     */
    public DetailBean(Long id, String lsNo, String sDateTime, String tradeFlag,
                      int cashierId, String cashierCode, String cashierName,
                      int clerkId, String clerkCode, int pid, String barCode,
                      String clerkName, String prodCode, String prodName,
                      String depCode, double price, double amount, double dscTotal,
                      double total, double autoDscTotal, double handDsc, double cxDsc,
                      double evenDsc, double mljDsc, double overDsc, double otherDsc,
                      double tranDsc, double vipDsc, String innerNo, String orderNo,
                      String transFlag, String transDateTime, double brandDsc,
                      String isSubProd, String isMinus, String buyPresentCode,
                      String buyPresentGroupNo, String BPUsedCountN, String dscFormNo,
                      String dscMJFormNo, String SSID, String dscMZFormNo,
                      String dscGSFormNo, double gsUsedCountN,String YWDate) {
        this.id = id;
        // Field names start in upper case and parameters in lower case, so plain assignments like
        // this one reach the field without a this. qualifier.
        LsNo = lsNo;
        this.sDateTime = sDateTime;
        TradeFlag = tradeFlag;
        CashierId = cashierId;
        CashierCode = cashierCode;
        CashierName = cashierName;
        ClerkId = clerkId;
        ClerkCode = clerkCode;
        Pid = pid;
        BarCode = barCode;
        ClerkName = clerkName;
        ProdCode = prodCode;
        ProdName = prodName;
        DepCode = depCode;
        Price = price;
        Amount = amount;
        DscTotal = dscTotal;
        Total = total;
        AutoDscTotal = autoDscTotal;
        HandDsc = handDsc;
        CxDsc = cxDsc;
        EvenDsc = evenDsc;
        MljDsc = mljDsc;
        OverDsc = overDsc;
        OtherDsc = otherDsc;
        TranDsc = tranDsc;
        VipDsc = vipDsc;
        InnerNo = innerNo;
        OrderNo = orderNo;
        TransFlag = transFlag;
        TransDateTime = transDateTime;
        BrandDsc = brandDsc;
        // Here the parameter has the same name as the field, so this. is required; without it the
        // parameter would be assigned to itself and the field left null, as also holds for id,
        // sDateTime, BPUsedCountN, SSID and YWDate.
        this.isSubProd = isSubProd;
        this.isMinus = isMinus;
        BuyPresentCode = buyPresentCode;
        BuyPresentGroupNo = buyPresentGroupNo;
        this.BPUsedCountN = BPUsedCountN;
        DscFormNo = dscFormNo;
        DscMJFormNo = dscMJFormNo;
        this.SSID = SSID;
        DscMZFormNo = dscMZFormNo;
        DscGSFormNo = dscGSFormNo;
        // The parameter is gsUsedCountN while the field is GSUsedCountN, so no qualifier is
        // needed, unlike BPUsedCountN above.
        GSUsedCountN = gsUsedCountN;
        this.YWDate = YWDate;
    }

    /**
     * Leaves object fields null and numeric fields 0 or 0.0 until setters run, for filling the
     * bean field by field.
     */
    public DetailBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLsNo () {
        return LsNo;
    }

    public void setLsNo (String lsNo) {
        LsNo = lsNo;
    }

    /**
     * Accessor name keeps the lower-case s of the field; getSDateTime and setSDateTime at the end
     * of the class read and write this same field, so a value set through either pair is visible
     * through both.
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

    public String getCashierName() {
        return CashierName;
    }

    public void setCashierName(String cashierName) {
        CashierName = cashierName;
    }

    public int getClerkId() {
        return ClerkId;
    }

    public void setClerkId (int clerkId) {
        ClerkId = clerkId;
    }

    public String getClerkCode () {
        return ClerkCode;
    }

    public void setClerkCode(String clerkCode) {
        ClerkCode = clerkCode;
    }

    public int getPid() {
        return Pid;
    }

    public void setPid(int pid) {
        Pid = pid;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }

    public String getClerkName() {
        return ClerkName;
    }

    public void setClerkName(String clerkName) {
        ClerkName = clerkName;
    }

    public String getProdCode() {
        return ProdCode;
    }

    public void setProdCode(String prodCode) {
        ProdCode = prodCode;
    }

    public String getProdName() {
        return ProdName;
    }

    public void setProdName(String prodName) {
        ProdName = prodName;
    }

    public String getDepCode() {
        return DepCode;
    }

    public void setDepCode(String depCode) {
        DepCode = depCode;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public double getDscTotal() {
        return DscTotal;
    }

    public void setDscTotal(double dscTotal) {
        DscTotal = dscTotal;
    }

    public double getTotal() {
        return Total;
    }

    public void setTotal(double total) {
        Total = total;
    }

    public double getAutoDscTotal() {
        return AutoDscTotal;
    }

    public void setAutoDscTotal(double autoDscTotal) {
        AutoDscTotal = autoDscTotal;
    }

    public double getHandDsc() {
        return HandDsc;
    }

    public void setHandDsc(double handDsc) {
        HandDsc = handDsc;
    }

    public double getCxDsc() {
        return CxDsc;
    }

    public void setCxDsc(double cxDsc) {
        CxDsc = cxDsc;
    }

    public double getEvenDsc() {
        return EvenDsc;
    }

    public void setEvenDsc(double evenDsc) {
        EvenDsc = evenDsc;
    }

    public double getMljDsc() {
        return MljDsc;
    }

    public void setMljDsc(double mljDsc) {
        MljDsc = mljDsc;
    }

    public double getOverDsc() {
        return OverDsc;
    }

    public void setOverDsc (double overDsc) {
        OverDsc = overDsc;
    }

    public double getOtherDsc() {
        return OtherDsc;
    }

    public void setOtherDsc(double otherDsc) {
        OtherDsc = otherDsc;
    }

    public double getTranDsc() {
        return TranDsc;
    }

    public void setTranDsc(double tranDsc) {
        TranDsc = tranDsc;
    }

    public double getVipDsc() {
        return VipDsc;
    }

    public void setVipDsc(double vipDsc) {
        VipDsc = vipDsc;
    }

    public String getInnerNo() {
        return InnerNo;
    }

    public void setInnerNo(String innerNo) {
        InnerNo = innerNo;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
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

    public double getBrandDsc() {
        return BrandDsc;
    }

    public void setBrandDsc(double brandDsc) {
        BrandDsc = brandDsc;
    }

    public String getIsSubProd() {
        return isSubProd;
    }

    public void setIsSubProd(String isSubProd) {
        this.isSubProd = isSubProd;
    }

    public String getIsMinus() {
        return isMinus;
    }

    public void setIsMinus(String isMinus) {
        this.isMinus = isMinus;
    }

    public String getBuyPresentCode() {
        return BuyPresentCode;
    }

    public void setBuyPresentCode(String buyPresentCode) {
        BuyPresentCode = buyPresentCode;
    }

    public String getBuyPresentGroupNo() {
        return BuyPresentGroupNo;
    }

    public void setBuyPresentGroupNo(String buyPresentGroupNo) {
        BuyPresentGroupNo = buyPresentGroupNo;
    }

    /**
     * Returns the String exactly as stored; no numeric parsing happens here.
     */
    public String getBPUsedCountN() {
        return BPUsedCountN;
    }

    public void setBPUsedCountN(String BPUsedCountN) {
        this.BPUsedCountN = BPUsedCountN;
    }

    public String getDscFormNo() {
        return DscFormNo;
    }

    public void setDscFormNo(String dscFormNo) {
        DscFormNo = dscFormNo;
    }

    public String getDscMJFormNo() {
        return DscMJFormNo;
    }

    public void setDscMJFormNo(String dscMJFormNo) {
        DscMJFormNo = dscMJFormNo;
    }

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public String getDscMZFormNo() {
        return DscMZFormNo;
    }

    public void setDscMZFormNo(String dscMZFormNo) {
        DscMZFormNo = dscMZFormNo;
    }

    public String getDscGSFormNo() {
        return DscGSFormNo;
    }

    public void setDscGSFormNo(String dscGSFormNo) {
        DscGSFormNo = dscGSFormNo;
    }

    public double getGSUsedCountN() {
        return GSUsedCountN;
    }

    /**
     * Parameter name differs from the field only in case, so the plain assignment still targets
     * the field.
     */
    public void setGSUsedCountN(double gsUsedCountN) {
        GSUsedCountN = gsUsedCountN;
    }

    public String getYWDate() {
        return YWDate;
    }

    public void setYWDate(String YWDate) {
        this.YWDate = YWDate;
    }
    /**
     * Second accessor for sDateTime with an upper-case S; it returns exactly what getsDateTime
     * returns.
     */
    public String getSDateTime() {
        return sDateTime;
    }

    public void setSDateTime(String sDateTime) {
        this.sDateTime = sDateTime;
    }
}
