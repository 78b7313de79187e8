package com.melmerio.trans.api.constants;

/** Stand-in for the A90 SDK's constants (base/BaseApplication). */
public class GlobalConstants {
    public static final String CurAppDir = "/sdcard/A90";
}
