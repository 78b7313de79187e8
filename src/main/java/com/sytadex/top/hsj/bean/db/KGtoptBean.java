/*
 * Carries one name and value pair as two Strings, set through the two-argument constructor or the
 * setters; the empty constructor leaves both null and nothing here checks either value.
 */
package com.sytadex.top.hsj.bean.db;

public class KGtoptBean {
    private  String   OptName;
    private  String   OptValue;

    public void setOptName(String optName) {
        OptName = optName;
    }

    public void setOptValue(String optValue) {
        OptValue = optValue;
    }

    public String getOptName() {
        return OptName;
    }

    public String getOptValue() {
        return OptValue;
    }

    public KGtoptBean(String optName, String optValue) {
        OptName = optName;
        OptValue = optValue;
    }

    public KGtoptBean() {
    }
}
