package standin;

import java.util.function.BooleanSupplier;

/**
 * Stand-in for the card under the device readers (Landi APOS A8, A90): tells what kind of card lies
 * at standin.Counter. A text holding '=' is a magnetic stripe's track 2, any other text a Mifare
 * card's block 4.
 */
public final class Cards {
    private Cards() {
    }

    /** Whether a card of that kind (stripe or Mifare) lies on the reader. */
    public static boolean has(boolean stripe) {
        synchronized (Counter.class) {
            String key = Counter.cardKey(), text = Counter.takeCard();
            if (text != null) Counter.presentCard(text, key);
            return text != null && text.contains("=") == stripe;
        }
    }

    /** Takes a card of that kind off the reader and gives its text; null when none lies there. */
    public static String take(boolean stripe) {
        synchronized (Counter.class) {
            return has(stripe) ? Counter.takeCard() : null;
        }
    }

    /** Whether a Mifare card lies there and the key opens it (any key does when it has none). */
    public static boolean opens(byte[] key) {
        synchronized (Counter.class) {
            if (!has(false)) return false;
            StringBuilder hex = new StringBuilder();
            for (byte b : key) hex.append(String.format("%02X", b));
            return Counter.cardKey() == null || Counter.cardKey().equalsIgnoreCase(hex.toString());
        }
    }

    /** Block 4 holds the card text in 16 bytes (zero padded); the other blocks are empty. */
    public static byte[] block(int block, String text) {
        byte[] data = new byte[16];
        if (block == 4) {
            byte[] b = text.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
            System.arraycopy(b, 0, data, 0, Math.min(16, b.length));
        }
        return data;
    }

    /** A reader's search: on its own thread, while searching holds, runs found once such a card lies there. */
    public static void search(boolean stripe, BooleanSupplier searching, Runnable found) {
        Thread t = new Thread(() -> {
            while (searching.getAsBoolean()) {
                if (has(stripe)) {
                    found.run();
                    return;
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }
}
