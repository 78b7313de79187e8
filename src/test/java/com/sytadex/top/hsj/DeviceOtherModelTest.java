/*
 * Runs the DeviceCase checks on a model the app does not know; a null cardNo expects no card read
 * and no paper.
 */
package com.sytadex.top.hsj;

/** On a model the app does not know, no card is read and nothing is printed, yet the serial number advances. */
public class DeviceOtherModelTest extends DeviceCase {
    public DeviceOtherModelTest() {
        super("T2", "8800001", true, null);
    }
}
