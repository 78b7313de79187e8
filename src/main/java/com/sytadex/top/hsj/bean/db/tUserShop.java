/*
 * Holds one pairing of a user code with a shop code as two plain Strings, with no checks on either
 * value.
 */
package com.sytadex.top.hsj.bean.db;

public class tUserShop {

    /**
     * 客管通用户与场站对应关系
     */
    public tUserShop(String userCode, String shopCode) {
        UserCode = userCode;
        ShopCode = shopCode;
    }

    /**
     * Leaves both codes null until the setters are called.
     */
    public tUserShop(){

    }
    private String UserCode;
    private String ShopCode;

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String value) {
        this.UserCode = value;
    }

    public String getShopCode() {
        return ShopCode;
    }

    public void setShopCode(String value) {
        this.ShopCode = value;
    }
}
