/*
 * Lets a person play the app by hand. main stores the model and the action source in system
 * properties and runs this class's single test through JUnit, because Robolectric sets up the
 * Android environment only inside its runner. run starts a Till and reads actions one per line,
 * putting in the backend's address and skipping blanks and comments. The screen is printed after
 * each action, and a failing action prints its message while play goes on.
 */
package com.sytadex.top.hsj;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;

/**
 * The start: runs the app in Robolectric for a device model and plays a user's actions, one a
 * line, from a file or standard input, printing the screen after each.
 * <pre>
 *   type ID TEXT      tap ID          pick ID ITEM      answer BUTTON     done ID
 *   card TEXT [KEY]   barcode CODE    back              wait SECONDS     # a comment
 * </pre>
 * In a line, ${URL} stands for the shop backend stand-in's address.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class Start {

    public static void main(String[] args) {
        if (args.length < 1) {
            System.err.println("usage: start MODEL [ACTIONS_FILE]   (MODEL: P1, P1N, P1_4G, A90, \"APOS A8\" or another)");
            System.exit(2);
        }
        // JUnit builds the test class without arguments, so system properties carry the arguments
        // into run.
        System.setProperty("till.model", args[0]);
        System.setProperty("till.actions", args.length > 1 ? args[1] : "-");
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // Exit status 0 means every action ran without a test failure, 1 means a failure, and 2
        // means a usage error.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String file = System.getProperty("till.actions", "-");
        Till till = Till.start(System.getProperty("till.model", "P1N"));
        System.out.println("shop backend: " + Till.backend.url());
        System.out.print(till.screen());
        try (BufferedReader in = new BufferedReader(file.equals("-") ? new InputStreamReader(System.in, "UTF-8") : new FileReader(file, java.nio.charset.StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                // The address is put in before trimming, so ${URL} works anywhere in the line.
                line = line.replace("${URL}", Till.backend.url()).trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                // A limit of 3 keeps the text after the id whole: "type edit_pw 12 34" gives w[2]
                // = "12 34".
                String[] w = line.split("\\s+", 3);
                try {
                    act(till, w);
                } catch (RuntimeException e) {
                    System.out.println("! " + e.getMessage());
                }
                System.out.print(till.screen());
            }
        }
    }

    private static void act(Till till, String[] w) {
        // rest joins every word after the action, so answer can take a button text that contains
        // spaces.
        String rest = w.length > 1 ? line(w, 1) : "";
        switch (w[0]) {
            case "type": till.type(w[1], w.length > 2 ? w[2] : ""); break;
            case "tap": till.tap(w[1]); break;
            case "done": till.done(w[1]); break;
            case "pick": till.pick(w[1], w[2]); break;
            case "answer": till.answer(rest); break;
            // Without a second word the key is passed as null.
            case "card": till.card(w[1], w.length > 2 ? w[2] : null); break;
            case "barcode": till.barcode(w[1]); break;
            case "back": till.back(); break;
            // Seconds must be a whole number; anything else fails in parseInt.
            case "wait": till.waitFor(Integer.parseInt(w[1])); break;
            default: throw new IllegalArgumentException("unknown action " + w[0]);
        }
    }

    private static String line(String[] w, int from) {
        // Splitting already collapsed the runs of spaces, so the words are joined back with single
        // spaces.
        return String.join(" ", java.util.Arrays.copyOfRange(w, from, w.length));
    }
}
