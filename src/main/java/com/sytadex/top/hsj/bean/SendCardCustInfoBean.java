/*
 * Plain holder of a new member's details, all kept as Strings with no checks or conversion.
 * Callers fill it through the setters, and any field left unset stays null. The accessors map one
 * to one onto the fields.
 */
package com.sytadex.top.hsj.bean;

/**
 * Sticky EventBus event: the new member's details from MemberSendCard.
 */
public class SendCardCustInfoBean {

    /**
     * Field names keep their capitalised spelling. Every accessor pair is get/set plus the field
     * name, so eMail's pair is geteMail and seteMail, with a lower-case e.
     */
    private String Mobile;
    private String VipName;
    private String CertNo;
    private String BirthDay;
    private String Addr;
    private String eMail;
    private String Memo;
    private String Sex;

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getVipName() {
        return VipName;
    }

    public void setVipName(String VipName) {
        this.VipName = VipName;
    }

    public String getCertNo() {
        return CertNo;
    }

    public void setCertNo(String CertNo) {
        this.CertNo = CertNo;
    }

    public String getBirthDay() {
        return BirthDay;
    }

    public void setBirthDay(String BirthDay) {
        this.BirthDay = BirthDay;
    }

    public String getAddr() {
        return Addr;
    }

    public void setAddr(String Addr) {
        this.Addr = Addr;
    }

    public String geteMail() {
        return eMail;
    }

    public void seteMail(String eMail) {
        this.eMail = eMail;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }
}
