package com.landicorp.android.eptapi.exception;

/** Stand-in for the Landi APOS A8 SDK exception UnsupportMultiProcess (base/BaseActivity). */
public class UnsupportMultiProcess extends RequestException {
}
