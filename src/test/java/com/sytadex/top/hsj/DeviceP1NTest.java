/*
 * Runs the DeviceCase checks on a model with a keyed card that must read as 8800001.
 */
package com.sytadex.top.hsj;

/** On P1N and P1_4G, the card search reports a Mifare card, read with the key from VipICRWPwd. */
public class DeviceP1NTest extends DeviceCase {
    public DeviceP1NTest() {
        super("P1N", "8800001", true, "8800001");
    }
}
