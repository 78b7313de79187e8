/*
 * Runs the DeviceCase checks on a keyed-card model that must read 8800001.
 */
package com.sytadex.top.hsj;

/** On P1, a Mifare card is read by polling, with the key from VipICRWPwd. */
public class DeviceP1Test extends DeviceCase {
    public DeviceP1Test() {
        super("P1", "8800001", true, "8800001");
    }
}
