package com.sunmi.scan;

/** Stand-in for a symbol the Sunmi camera decoder found. */
public class Symbol {
    private final String result;

    Symbol(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
