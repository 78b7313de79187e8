/*
 * Maps one role code to one function code and carries eleven int permission flags, from IsEnter to
 * IsSpec, plus an int Pid. Unlike the user record, the flags are ints rather than Strings, and
 * nothing in the class limits them to particular values.
 */
package com.sytadex.top.hsj.bean.db;

public class tRoleRight {

    /**
     * 权限功能对应关系
     */
    public tRoleRight(int pid, String roleCode, String funcCode, int isEnter, int isAdd, int isEdit, int isDel, int isQuery, int isPrint, int isPrnSet, int isExport, int isCheck, int isWrite, int isSpec) {
        // Every field name is capitalised and so differs from its lower-case parameter, which is
        // why no assignment here needs "this.".
        Pid = pid;
        RoleCode = roleCode;
        FuncCode = funcCode;
        IsEnter = isEnter;
        IsAdd = isAdd;
        IsEdit = isEdit;
        IsDel = isDel;
        IsQuery = isQuery;
        IsPrint = isPrint;
        IsPrnSet = isPrnSet;
        IsExport = isExport;
        IsCheck = isCheck;
        IsWrite = isWrite;
        IsSpec = isSpec;
    }

    /**
     * Leaves RoleCode and FuncCode null and every int field 0, so a record built this way and
     * never set has every flag at 0 until a setter changes it.
     */
    public tRoleRight(){

    }
    private int Pid;
    private String RoleCode;
    private String FuncCode;
    /**
     * The eleven flags are plain ints with no range check; any value, including negatives, is
     * stored and returned as given.
     */
    private int IsEnter;
    private int IsAdd;
    private int IsEdit;
    private int IsDel;
    private int IsQuery;
    private int IsPrint;
    private int IsPrnSet;
    private int IsExport;
    private int IsCheck;
    private int IsWrite;
    private int IsSpec;

    /**
     * Each getter and setter reads or writes exactly one field with no validation, so the pair
     * RoleCode and FuncCode is not checked for duplicates or nulls.
     */
    public int getPid() {
        return Pid;
    }

    public void setPid(int value) {
        this.Pid = value;
    }

    public String getRoleCode() {
        return RoleCode;
    }

    public void setRoleCode(String value) {
        this.RoleCode = value;
    }

    public String getFuncCode() {
        return FuncCode;
    }

    public void setFuncCode(String value) {
        this.FuncCode = value;
    }

    public int getIsEnter() {
        return IsEnter;
    }

    public void setIsEnter(int value) {
        this.IsEnter = value;
    }

    public int getIsAdd() {
        return IsAdd;
    }

    public void setIsAdd(int value) {
        this.IsAdd = value;
    }

    public int getIsEdit() {
        return IsEdit;
    }

    public void setIsEdit(int value) {
        this.IsEdit = value;
    }

    public int getIsDel() {
        return IsDel;
    }

    public void setIsDel(int value) {
        this.IsDel = value;
    }

    public int getIsQuery() {
        return IsQuery;
    }

    public void setIsQuery(int value) {
        this.IsQuery = value;
    }

    public int getIsPrint() {
        return IsPrint;
    }

    public void setIsPrint(int value) {
        this.IsPrint = value;
    }

    public int getIsPrnSet() {
        return IsPrnSet;
    }

    public void setIsPrnSet(int value) {
        this.IsPrnSet = value;
    }

    public int getIsExport() {
        return IsExport;
    }

    public void setIsExport(int value) {
        this.IsExport = value;
    }

    public int getIsCheck() {
        return IsCheck;
    }

    public void setIsCheck(int value) {
        this.IsCheck = value;
    }

    public int getIsWrite() {
        return IsWrite;
    }

    public void setIsWrite(int value) {
        this.IsWrite = value;
    }

    public int getIsSpec() {
        return IsSpec;
    }

    public void setIsSpec(int value) {
        this.IsSpec = value;
    }
}
