/*
 * Runs every DeviceCase check on one model whose card opens only with the key derived from
 * VipICRWPwd.
 */
package com.sytadex.top.hsj;

/** On Landi APOS A8, a Mifare card is found by the search and read by polling, with the key from VipICRWPwd. */
public class DeviceA8Test extends DeviceCase {
    public DeviceA8Test() {
        super("APOS A8", "8800001", true, "8800001");
    }
}
