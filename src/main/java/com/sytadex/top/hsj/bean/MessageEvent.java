/*
 * Immutable holder of one barcode string, fixed at construction and read back through getMessage.
 */
package com.sytadex.top.hsj.bean;

/**
 * Sticky EventBus event: a scanned barcode.
 */
public class MessageEvent {

    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
