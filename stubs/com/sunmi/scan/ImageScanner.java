package com.sunmi.scan;

import java.util.ArrayList;
import java.util.List;

import standin.Counter;

/** Stand-in for the Sunmi camera barcode decoder: a frame shows the barcode presented at standin.Counter, if any. */
public class ImageScanner {
    private final List<Symbol> results = new ArrayList<>();

    public void setConfig(int symbol, int config, int value) {
    }

    /** Decodes a frame; returns the number of symbols found. */
    public int scanImage(Image image) {
        results.clear();
        // Ignores the frame and takes the barcode presented at Counter; the library decodes the
        // frame's pixels.
        String code = Counter.takeBarcode();
        if (code != null) results.add(new Symbol(code));
        return results.size();
    }

    public List<Symbol> getResults() {
        return results;
    }
}
