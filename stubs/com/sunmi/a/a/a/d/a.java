package com.sunmi.a.a.a.d;

/** Stand-in for the Sunmi P1 read-card listener (obfuscated com.sunmi.a.a.a.d.a); a(card) is a swiped card. */
public interface a {
    void a();

    void a(com.sunmi.a.a.a.a.a card);

    void a(int code);

    void b();

    void b(com.sunmi.a.a.a.a.a card);

    void c(com.sunmi.a.a.a.a.a card);

    /** Its stub (obfuscated a.a). */
    abstract class a_2 implements a {
    }
}
