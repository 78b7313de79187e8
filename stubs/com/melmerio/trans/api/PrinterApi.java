package com.melmerio.trans.api;

import standin.Counter;

/**
 * Stand-in for the A90 printer API (core/ReceiptPrinter2). PrnStr_Api fills the buffer and
 * PrnStart_Api prints it: cut at each '\n', every line goes to standin.Counter.print. The stand-in
 * paper carries text only, so language and font leave no mark.
 */
public class PrinterApi {
    private static final StringBuilder buffer = new StringBuilder();

    public static int SetLang_Api(int lang, int mode) {
        return 0;
    }

    public static int PrnClrBuff_Api() {
        buffer.setLength(0);
        return 0;
    }

    public static int PrnFontSet_Api(int ascii, int locale, int mode) {
        return 0;
    }

    public static int PrnStr_Api(String text) {
        buffer.append(text);
        return 0;
    }

    public static int PrnStart_Api() {
        String[] lines = buffer.toString().split("\n", -1);
        for (int i = 0; i < lines.length; i++) {
            if (i < lines.length - 1 || !lines[i].isEmpty()) Counter.print(lines[i]);
        }
        buffer.setLength(0);
        return 0;
    }
}
