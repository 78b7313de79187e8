/*
 * Carries one shop's record in 17 fields: name, address and contact text, codes such as
 * UniqueCode, AidCode, SubCode and ShopCode, the ints FatherNodeId, Pid, SortNo, ShopLevel and
 * PersonNum, a double ShopSquare, and a memo. Every setter comes first and every getter after, one
 * of each per field, with no checks. Values go in through the 17-argument constructor or setters
 * and come out unchanged.
 */
package com.sytadex.top.hsj.bean.db;

public class TShopItemBean {

    private   String  UniqueCode;
    private   String  ShopName;
    private   String  Address;
    private   String  LinkMan;
    /**
     * Primitive int like Pid, SortNo, ShopLevel and PersonNum: when never set it reads as 0, which
     * cannot be told apart from a stored 0.
     */
    private   int  FatherNodeId;
    private   int  Pid;
    private   String  AidCode;
    private   String  EMail;
    private   int  SortNo;
    private   String  ShopMemo;
    private   String  PhoneNo;
    private   int  ShopLevel;
    private   String  FaxNo;
    /**
     * The only double field; an int passed here widens implicitly, for example 120 becomes 120.0.
     */
    private   double  ShopSquare;
    private   String  SubCode;
    private   int  PersonNum;
    private   String  ShopCode;


    /**
     * Arguments follow field order, ending with shopCode after subCode and personNum; eleven
     * String parameters mean a swapped pair compiles silently.
     */
    public TShopItemBean(String uniqueCode, String shopName, String address, String
            linkMan, int fatherNodeId, int pid, String aidCode, String eMail, int sortNo,
                         String shopMemo, String phoneNo, int shopLevel, String faxNo, double
                                 shopSquare, String subCode, int personNum, String shopCode) {
        UniqueCode = uniqueCode;
        ShopName = shopName;
        Address = address;
        LinkMan = linkMan;
        FatherNodeId = fatherNodeId;
        Pid = pid;
        AidCode = aidCode;
        // The parameter is eMail and the field EMail; they differ in case, so this assignment
        // reaches the field without this.
        EMail = eMail;
        SortNo = sortNo;
        ShopMemo = shopMemo;
        PhoneNo = phoneNo;
        ShopLevel = shopLevel;
        FaxNo = faxNo;
        ShopSquare = shopSquare;
        SubCode = subCode;
        PersonNum = personNum;
        ShopCode = shopCode;
    }

    /**
     * Leaves Strings null, ints 0 and ShopSquare 0.0 until setters run.
     */
    public TShopItemBean() {
    }

    public void setUniqueCode(String uniqueCode) {
        UniqueCode = uniqueCode;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setLinkMan(String linkMan) {
        LinkMan = linkMan;
    }
    public void setFatherNodeId(int fatherNodeId) {
        FatherNodeId = fatherNodeId;
    }

    public void setPid(int pid) {
        Pid = pid;
    }

    public void setAidCode(String aidCode) {
        AidCode = aidCode;
    }

    public void setEMail(String eMail) {
        EMail = eMail;
    }

    public void setSortNo(int sortNo) {
        SortNo = sortNo;
    }

    public void setShopMemo(String shopMemo) {
        ShopMemo = shopMemo;
    }

    public void setPhoneNo(String phoneNo) {
        PhoneNo = phoneNo;
    }

    public void setShopLevel(int shopLevel) {
        ShopLevel = shopLevel;
    }

    public void setFaxNo(String faxNo) {
        FaxNo = faxNo;
    }

    public void setShopSquare(double shopSquare) {
        ShopSquare = shopSquare;
    }

    public void setSubCode(String subCode) {
        SubCode = subCode;
    }

    public void setPersonNum(int personNum) {
        PersonNum = personNum;
    }

    public void setShopCode(String shopCode) {
        ShopCode = shopCode;
    }

    /**
     * Getters start here, in the same field order as the setters above.
     */
    public String getUniqueCode() {
        return UniqueCode;
    }

    public String getShopName() {
        return ShopName;
    }

    public String getAddress() {
        return Address;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public int getFatherNodeId() {
        return FatherNodeId;
    }

    public int getPid() {
        return Pid;
    }

    public String getAidCode() {
        return AidCode;
    }

    public String getEMail() {
        return EMail;
    }

    public int getSortNo() {
        return SortNo;
    }

    public String getShopMemo() {
        return ShopMemo;
    }

    public String getPhoneNo() {
        return PhoneNo;
    }

    public int getShopLevel() {
        return ShopLevel;
    }

    public String getFaxNo() {
        return FaxNo;
    }

    public double getShopSquare() {
        return ShopSquare;
    }

    public String getSubCode() {
        return SubCode;
    }

    public int getPersonNum() {
        return PersonNum;
    }

    /**
     * ShopCode is returned as stored; nothing here keeps it consistent with UniqueCode or SubCode.
     */
    public String getShopCode() {
        return ShopCode;
    }




}
