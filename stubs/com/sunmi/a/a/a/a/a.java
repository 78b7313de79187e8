package com.sunmi.a.a.a.a;

/** Stand-in for the Sunmi P1 card-data bean (obfuscated com.sunmi.a.a.a.a.a): b is the card number. */
public class a {
    public String b;
}
