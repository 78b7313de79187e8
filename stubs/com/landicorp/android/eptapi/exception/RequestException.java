package com.landicorp.android.eptapi.exception;

/** Stand-in for the Landi APOS A8 SDK's failed-request exception (core/CardReader, core/ReceiptPrinter). */
public class RequestException extends Exception {
}
