package com.landicorp.android.eptapi.exception;

/** Stand-in for the Landi APOS A8 SDK exception ReloginException (base/BaseActivity). */
public class ReloginException extends RequestException {
}
