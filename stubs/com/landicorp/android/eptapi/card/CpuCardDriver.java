package com.landicorp.android.eptapi.card;

/** Stand-in (compile only) for the Landi APOS A8 CPU card driver type that EMVL2Process takes. */
public interface CpuCardDriver<X> {
}
