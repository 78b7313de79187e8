package com.landicorp.android.eptapi.exception;

/** Stand-in for the Landi APOS A8 SDK exception ServiceOccupiedException (base/BaseActivity). */
public class ServiceOccupiedException extends RequestException {
}
