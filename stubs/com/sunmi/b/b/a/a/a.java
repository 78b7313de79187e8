package com.sunmi.b.b.a.a;

/** Stand-in for the Sunmi P1N card-info bean (obfuscated com.sunmi.b.b.a.a.a): c is the card number, none for a Mifare card. */
public class a {
    public String c;
}
