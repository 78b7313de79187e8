package com.c.a;

import android.util.Log;

/**
 * Stand-in for the logger library's static facade (shrunk name com.c.a.f), as
 * com.welvovan.logger.LogUtils calls it: every line goes to android.util.Log. Printers and
 * adapters are taken and change nothing; t(tag) tags the next line only.
 */
public final class f {
    private static final String TAG = "LOGGER";
    private static final i PRINTER = new i() { };
    private static String once;

    private f() {
    }

    public static void a(i printer) {
    }

    public static void a(c adapter) {
    }

    public static void a() {
    }

    public static synchronized i a(String tag) {
        once = tag;
        return PRINTER;
    }

    public static synchronized void a(int priority, String tag, String message, Throwable t) {
        once = null;
        // No border, thread or caller lines are added, and long messages are not split into
        // chunks, unlike Logger's pretty logcat output.
        Log.println(priority, tag == null ? TAG : tag, t == null ? String.valueOf(message)
                : message + '\n' + Log.getStackTraceString(t));
    }

    private static synchronized void p(int priority, Throwable t, String s, Object... o) {
        String tag = once == null ? TAG : once;
        a(priority, tag, o == null || o.length == 0 ? s : String.format(s, o), t);
    }

    public static void a(String s, Object... o) { p(Log.DEBUG, null, s, o); }

    public static void a(Object o) { p(Log.DEBUG, null, String.valueOf(o)); }

    public static void a(Throwable t, String s, Object... o) { p(Log.ERROR, t, s, o); }

    public static void b(String s, Object... o) { p(Log.INFO, null, s, o); }

    public static void c(String s, Object... o) { p(Log.VERBOSE, null, s, o); }

    public static void d(String s, Object... o) { p(Log.WARN, null, s, o); }

    public static void e(String s, Object... o) { p(Log.ASSERT, null, s, o); }

    public static void b(String json) { p(Log.DEBUG, null, json); }

    public static void c(String xml) { p(Log.DEBUG, null, xml); }
}
