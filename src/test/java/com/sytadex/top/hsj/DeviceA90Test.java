/*
 * Runs the DeviceCase checks on a model whose card is presented with a null key, so any key opens
 * it.
 */
package com.sytadex.top.hsj;

/**
 * On A90, a Mifare card is read by polling. Its reader derives the key with StringCodec.decode,
 * which makes no hex of the seeded VipICRWPwd, so it passes an empty key: the card takes any key.
 */
public class DeviceA90Test extends DeviceCase {
    public DeviceA90Test() {
        super("A90", "8800001", false, "8800001");
    }
}
