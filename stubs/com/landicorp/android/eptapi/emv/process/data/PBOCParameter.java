package com.landicorp.android.eptapi.emv.process.data;

import com.landicorp.android.eptapi.utils.BinaryData;

/** Stand-in (compile only, for EMVL2Process) for the Landi APOS A8 EMV data PBOCParameter. */
public class PBOCParameter extends BinaryData {
}
