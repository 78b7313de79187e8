package com.landicorp.android.eptapi.emv.process.data;

/** Stand-in (compile only, for EMVL2Process) for the Landi APOS A8 EMV data ECCLog. */
public class ECCLog {
}
