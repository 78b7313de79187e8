/*
 * Plain data holder for one user record with seventeen fields: an int pid, an int HDscRate, and
 * fifteen Strings, including yes/no style flags such as IsCashier and IsDel kept as text rather
 * than booleans. It can be filled all at once through the full constructor or field by field
 * through the no-argument constructor and setters. No method validates, converts or links values
 * to other records.
 */
package com.sytadex.top.hsj.bean.db;

public class kgtUser {

    /**
     * 客管通用户或员工
     */
    public kgtUser(int pid, String userCode, String barCode, String userName, String userPwd, String editDateTime, int hDscRate, String isCashier, String isClerk, String statues, String isStationCtrl, String userMemo, String OPriceRight, String priceRight, String vPriceRight, String PSPriceRight, String isDel) {
        // Most fields are assigned without "this." because their capitalised names differ from the
        // lower-case parameters; pid, OPriceRight and PSPriceRight have the same name as their
        // parameter, so they need "this." or the assignment would only write the parameter back to
        // itself.
        this.pid = pid;
        UserCode = userCode;
        BarCode = barCode;
        UserName = userName;
        UserPwd = userPwd;
        EditDateTime = editDateTime;
        HDscRate = hDscRate;
        IsCashier = isCashier;
        IsClerk = isClerk;
        Statues = statues;
        IsStationCtrl = isStationCtrl;
        UserMemo = userMemo;
        this.OPriceRight = OPriceRight;
        PriceRight = priceRight;
        VPriceRight = vPriceRight;
        this.PSPriceRight = PSPriceRight;
        IsDel = isDel;
    }

    /**
     * Leaves every String field null and both int fields 0, so a caller that fills the object
     * through setters must set each field it later reads.
     */
    public kgtUser(){

    }
    /**
     * Field names start with a capital letter except pid, so each getter and setter name is built
     * from the field name as written, e.g. UserCode becomes getUserCode and HDscRate becomes
     * getHDscRate.
     */
    private int pid;
    private String UserCode;
    private String BarCode;
    private String UserName;
    private String UserPwd;
    private String EditDateTime;
    private int HDscRate;
    /**
     * Flag fields are free text, so the accepted values are set by whoever writes them; an empty
     * string, null or any other value is stored as given.
     */
    private String IsCashier;
    private String IsClerk;
    private String Statues;
    private String IsStationCtrl;
    private String UserMemo;
    private String OPriceRight;
    private String PriceRight;
    private String VPriceRight;
    private String PSPriceRight;
    private String IsDel;

    /**
     * Every accessor below is a direct read or write of one field with no checks or copying, so
     * null, empty or duplicate values pass through unchanged.
     */
    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String value) {
        this.UserCode = value;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String value) {
        this.BarCode = value;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String value) {
        this.UserName = value;
    }

    public String getUserPwd() {
        return UserPwd;
    }

    public void setUserPwd(String value) {
        this.UserPwd = value;
    }

    public String getEditDateTime() {
        return EditDateTime;
    }

    public void setEditDateTime(String value) {
        this.EditDateTime = value;
    }

    public int getHDscRate() {
        return HDscRate;
    }

    public void setHDscRate(int value) {
        this.HDscRate = value;
    }

    public String getIsCashier() {
        return IsCashier;
    }

    public void setIsCashier(String value) {
        this.IsCashier = value;
    }

    public String getIsClerk() {
        return IsClerk;
    }

    public void setIsClerk(String value) {
        this.IsClerk = value;
    }

    public String getStatues() {
        return Statues;
    }

    public void setStatues(String value) {
        this.Statues = value;
    }

    public String getIsStationCtrl() {
        return IsStationCtrl;
    }

    public void setIsStationCtrl(String value) {
        this.IsStationCtrl = value;
    }

    public String getUserMemo() {
        return UserMemo;
    }

    public void setUserMemo(String value) {
        this.UserMemo = value;
    }

    public String getOPriceRight() {
        return OPriceRight;
    }

    public void setOPriceRight(String value) {
        this.OPriceRight = value;
    }

    public String getPriceRight() {
        return PriceRight;
    }

    public void setPriceRight(String value) {
        this.PriceRight = value;
    }

    public String getVPriceRight() {
        return VPriceRight;
    }

    public void setVPriceRight(String value) {
        this.VPriceRight = value;
    }

    public String getPSPriceRight() {
        return PSPriceRight;
    }

    public void setPSPriceRight(String value) {
        this.PSPriceRight = value;
    }

    public String getIsDel() {
        return IsDel;
    }

    public void setIsDel(String value) {
        this.IsDel = value;
    }
}
