package woyou.aidlservice.jiuiv5;

import standin.Counter;

/**
 * Stand-in for the Sunmi built-in printer service (P1, P1N, P1_4G): the binder the host hands out
 * for the action woyou.aidlservice.jiuiv5.IWoyouService. It lays the text out on 58 mm paper,
 * 384 dots wide, where a character is half the font size wide (a CJK one the full size): a line
 * ends at a newline or when full, is aligned (0 left, 1 centre, 2 right) with spaces, and goes to
 * standin.Counter.print.
 */
public class WoyouPrinterStandIn extends IWoyouService.Stub {
    private final StringBuilder line = new StringBuilder();
    private int used;// width of the line so far, in half-size steps
    private float size = 24;
    private int alignment;

    @Override
    public synchronized void a(float size, ICallback callback) {
        this.size = size;
    }

    @Override
    public synchronized void b(int alignment, ICallback callback) {
        this.alignment = alignment;
    }

    @Override
    public synchronized void b(String text, ICallback callback) {
        int width = (int) (768 / size);
        for (char ch : text.toCharArray()) {
            int w = ch < 0x1100 ? 1 : 2;
            if (ch == '\n' || used + w > width) {
                int room = Math.max(0, width - used);
                Counter.print(" ".repeat(alignment == 1 ? room / 2 : alignment == 2 ? room : 0) + line);
                line.setLength(0);
                used = 0;
            }
            if (ch != '\n') {
                line.append(ch);
                used += w;
            }
        }
    }
}
