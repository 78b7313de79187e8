/*
 * Carries one payment method's settings: a numeric pid, code and name, two int rates, several flag
 * fields kept as Strings, a change code, a shortcut and a memo. It is filled by the
 * thirteen-argument constructor or by setters after the empty one and read back through getters.
 * No method interprets the flags or applies the rates, so any meaning given to their values lives
 * with the caller.
 */
package com.sytadex.top.hsj.bean.db;

public class PayInfoBean {

    private int pid;
    private String PayCode;
    private String PayName;
    /**
     * ExchgRate and GatherRate are int, so only whole numbers can be stored; passing a computed
     * double needs an explicit cast, which truncates, for example 1.9 becomes 1.
     */
    private int ExchgRate;
    private String IsChange;
    private String IsGetCode;
    private String ChangeCode;
    private int GatherRate;
    private String NoDsc;
    private String IsDel;
    private String IsSystem;
    private String ShortCut;
    private String PayMemo;

    /**
     * Arguments follow field order; pid, exchgRate and gatherRate are the only ints, so swapping
     * any two of the ten String arguments compiles unnoticed.
     */
    public PayInfoBean(int pid, String payCode, String
            payName, int exchgRate, String isChange, String isGetCode, String changeCode,
                       int gatherRate, String noDsc, String isDel, String isSystem, String shortCut,
                       String payMemo) {
        // The field is lower-case pid, matching the parameter, so this. is needed here, while the
        // capitalised fields below take plain assignment.
        this.pid = pid;
        PayCode = payCode;
        PayName = payName;
        ExchgRate = exchgRate;
        IsChange = isChange;
        IsGetCode = isGetCode;
        ChangeCode = changeCode;
        GatherRate = gatherRate;
        NoDsc = noDsc;
        IsDel = isDel;
        IsSystem = isSystem;
        ShortCut = shortCut;
        PayMemo = payMemo;
    }

    public PayInfoBean() {
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getPayCode() {
        return PayCode;
    }

    public void setPayCode(String payCode) {
        PayCode = payCode;
    }

    public String getPayName() {
        return PayName;
    }

    public void setPayName(String payName) {
        PayName = payName;
    }

    public int getExchgRate() {
        return ExchgRate;
    }

    public void setExchgRate(int exchgRate) {
        ExchgRate = exchgRate;
    }

    public String getIsChange() {
        return IsChange;
    }

    public void setIsChange(String isChange) {
        IsChange = isChange;
    }

    public String getIsGetCode() {
        return IsGetCode;
    }

    public void setIsGetCode(String isGetCode) {
        IsGetCode = isGetCode;
    }

    public String getChangeCode() {
        return ChangeCode;
    }

    public void setChangeCode(String changeCode) {
        ChangeCode = changeCode;
    }

    public int getGatherRate() {
        return GatherRate;
    }

    public void setGatherRate(int gatherRate) {
        GatherRate = gatherRate;
    }

    public String getNoDsc() {
        return NoDsc;
    }

    public void setNoDsc(String noDsc) {
        NoDsc = noDsc;
    }

    public String getIsDel() {
        return IsDel;
    }

    public void setIsDel(String isDel) {
        IsDel = isDel;
    }

    public String getIsSystem() {
        return IsSystem;
    }

    public void setIsSystem(String isSystem) {
        IsSystem = isSystem;
    }

    public String getShortCut() {
        return ShortCut;
    }

    public void setShortCut(String shortCut) {
        ShortCut = shortCut;
    }

    public String getPayMemo() {
        return PayMemo;
    }

    public void setPayMemo(String payMemo) {
        PayMemo = payMemo;
    }


}
