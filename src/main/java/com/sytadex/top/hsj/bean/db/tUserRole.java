/*
 * Holds one pairing of a user code with a role code as two plain Strings, with no checks on either
 * value.
 */
package com.sytadex.top.hsj.bean.db;

public class tUserRole {

    /**
     * 客管通用户与角色对应关系
     */
    public tUserRole(String userCode, String roleCode) {
        UserCode = userCode;
        RoleCode = roleCode;
    }

    /**
     * Leaves both codes null until the setters are called.
     */
    public tUserRole(){

    }
    private String UserCode;
    private String RoleCode;

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String value) {
        this.UserCode = value;
    }

    public String getRoleCode() {
        return RoleCode;
    }

    public void setRoleCode(String value) {
        this.RoleCode = value;
    }
}
