package com.sunmi.b.b.a;

/** Stand-in for the Sunmi P1N check-card listener (obfuscated com.sunmi.b.b.a.b): a() started, a(info) card found, a(code, msg) error. */
public interface b {
    void a();

    void a(com.sunmi.b.b.a.a.a cardInfo);

    void a(int code, String msg);

    /** Its stub. */
    abstract class a implements b {
    }
}
