/*
 * Carries an option name and value together with a PosCode and a ShopCode, all four as Strings,
 * filled by the constructor or setters. Like KGtoptBean it only stores values; nothing here
 * validates them.
 */
package com.sytadex.top.hsj.bean.db;

public class PosOpt {
    private  String   PosCode;
    private  String   ShopCode;
    private  String   OptName;

    private  String   OptValue;

    /**
     * Parameter order is posCode, shopCode, optName, optValue; all four are Strings, so the
     * compiler cannot catch a swapped pair.
     */
    public PosOpt(String posCode, String shopCode, String optName, String
            optValue) {
        PosCode = posCode;
        ShopCode = shopCode;
        OptName = optName;
        OptValue = optValue;
    }

    public PosOpt() {
    }

    public String getPosCode() {
        return PosCode;
    }

    public void setPosCode(String posCode) {
        PosCode = posCode;
    }

    public String getShopCode() {
        return ShopCode;
    }

    public void setShopCode(String shopCode) {
        ShopCode = shopCode;
    }

    public String getOptName() {
        return OptName;
    }

    public void setOptName(String optName) {
        OptName = optName;
    }

    public String getOptValue() {
        return OptValue;
    }

    public void setOptValue(String optValue) {
        OptValue = optValue;
    }





}
