package standin;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for what happens at the till outside the app: the card or barcode a person presents
 * to the device stand-ins, and the paper that the printer stand-ins give out. The start and the
 * tests set it; the device stand-ins read it. A presented card or barcode is taken by the first
 * read, as a tap, a swipe or a scan is; presenting nothing means the device finds nothing.
 */
public final class Counter {
    private static String cardText;
    private static String cardKey;
    private static String barcode;
    private static final List<String> printed = new ArrayList<>();

    private Counter() {
    }

    /**
     * A card: the text of its Mifare block 4 (the card number) or its magnetic track 2, and the
     * 12 hex digits of its sector key (null: any key opens it).
     */
    public static synchronized void presentCard(String text, String keyHex) {
        cardText = text;
        cardKey = keyHex;
    }

    /** Whether a card lies on the reader. */
    public static synchronized boolean hasCard() {
        return cardText != null;
    }

    /** The presented card's sector key in hex, or null when any key opens it. */
    public static synchronized String cardKey() {
        return cardKey;
    }

    /** Takes the presented card's text off the reader; null when none is presented. */
    public static synchronized String takeCard() {
        String text = cardText;
        cardText = null;
        cardKey = null;
        return text;
    }

    public static synchronized void presentBarcode(String code) {
        barcode = code;
    }

    /** Takes the presented barcode; null when none is presented. */
    public static synchronized String takeBarcode() {
        String code = barcode;
        barcode = null;
        return code;
    }

    /** A printer stand-in hands on one printed line. */
    public static synchronized void print(String line) {
        printed.add(line);
    }

    /** The lines printed since the last call, which then clears them. */
    public static synchronized List<String> takePrinted() {
        List<String> lines = new ArrayList<>(printed);
        printed.clear();
        return lines;
    }

    /** Forgets everything presented and printed, between two runs in one process. */
    public static synchronized void clear() {
        cardText = null;
        cardKey = null;
        barcode = null;
        printed.clear();
    }
}
