package com.sytadex.top.hsj;

/**
 * On P1, a swiped stripe card is reported by the card search the screens start. (Its Mifare read
 * loads no key for the seeded VipICRWPwd: the encoded key is longer than the 6 bytes it allows.)
 */
public class DeviceP1Test extends DeviceCase {
    public DeviceP1Test() {
        super("P1", "8800001=49121010000", false, "8800001");
    }
}
