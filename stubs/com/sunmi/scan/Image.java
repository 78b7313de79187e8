package com.sunmi.scan;

/** Stand-in for the Sunmi camera decoder's image (a camera frame); the stand-in decoder reads no pixels. */
public class Image {
    public Image(int width, int height, String format) {
    }

    public void setCrop(int x, int y, int width, int height) {
    }

    /**
     * Keeps nothing, unlike the library's Image, which holds the frame for the scanner.
     */
    public void setData(byte[] data) {
    }
}
