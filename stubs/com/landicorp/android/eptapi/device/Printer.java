package com.landicorp.android.eptapi.device;

import com.landicorp.android.eptapi.exception.RequestException;

import java.util.ArrayList;
import java.util.List;

import standin.Counter;

/**
 * Stand-in for the Landi APOS A8 receipt printer (core/ReceiptPrinter). A Progress runs its steps
 * on start(); the text they print is cut at each '\n' and every line goes to standin.Counter.print.
 * The stand-in paper carries text only, so formats, alignment and cutting leave no mark.
 */
public class Printer {
    private final StringBuilder text = new StringBuilder();

    public void setAutoTrunc(boolean autoTrunc) {
    }

    public void setFormat(Format format) {
    }

    public void printText(Alignment alignment, String text) {
        this.text.append(text);
    }

    public abstract static class Step {
        public abstract void doPrint(Printer printer);
    }

    public abstract static class Progress extends Step {
        private final List<Step> steps = new ArrayList<>();

        public abstract void onFinish(int code);

        public abstract void onCrash();

        public void addStep(Step step) {
            steps.add(step);
        }

        public void start() throws RequestException {
            Printer printer = new Printer();
            doPrint(printer);
            for (Step step : steps) step.doPrint(printer);
            String[] lines = printer.text.toString().split("\n", -1);
            for (int i = 0; i < lines.length; i++) {
                if (i < lines.length - 1 || !lines[i].isEmpty()) Counter.print(lines[i]);
            }
            onFinish(0);
        }
    }

    public static class Format {
        public static final int ASC_SC1x1 = 0, ASC_SC2x2 = 1, ASC_DOT24x12 = 2, HZ_SC1x1 = 0, HZ_SC2x2 = 1, HZ_DOT24x24 = 2;

        public void setAscScale(int scale) {
        }

        public void setAscSize(int size) {
        }

        public void setHzScale(int scale) {
        }

        public void setHzSize(int size) {
        }
    }

    public enum Alignment {
        LEFT, CENTER
    }
}
