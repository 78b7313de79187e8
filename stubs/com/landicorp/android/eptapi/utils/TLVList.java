package com.landicorp.android.eptapi.utils;

/** Stand-in (compile only, for EMVL2Process) for the Landi APOS A8 SDK's TLV list. */
public class TLVList extends BinaryData {
}
