/*
 * Static facade that forwards every logging call, arguments unchanged, to a static method on f, so
 * callers depend on these names instead of on that class.
 */
package com.welvovan.logger;

import com.c.a.c;
import com.c.a.f;
import com.c.a.i;

public final class LogUtils {

    public static void printer(i printer) { f.a(printer); }

    public static void addLogAdapter(c adapter) { f.a(adapter); }

    public static void clearLogAdapters() { f.a(); }

    public static i t(String tag) { return f.a(tag); }

    public static void log(int priority, String tag, String message, Throwable t) { f.a(priority, tag, message, t); }

    public static void d(String s, Object... o) { f.a(s, o); }

    public static void d(Object obj) { f.a(obj); }

    /**
     * Passes null as the first argument, unlike the Throwable overload below, which forwards its
     * own throwable.
     */
    public static void e(String s, Object... o) { f.a(null, s, o); }

    public static void e(Throwable t, String s, Object... o) { f.a(t, s, o); }

    public static void i(String s, Object... o) { f.b(s, o); }

    public static void v(String s, Object... o) { f.c(s, o); }

    public static void w(String s, Object... o) { f.d(s, o); }

    public static void wtf(String s, Object... o) { f.e(s, o); }

    /**
     * json and xml forward a single String to b and c, names the message overloads above also use.
     */
    public static void json(String o) { f.b(o); }

    public static void xml(String o) { f.c(o); }
}
