package sunmi.a;

import android.content.Context;

/** Stand-in for the Sunmi P1 pay kernel (obfuscated sunmi.a.a): connecting hands out its read-card service c. */
public class a {
    private static a instance;
    public com.sunmi.a.a.a.d.b c;

    public static a a() {
        if (instance == null) instance = new a();
        return instance;
    }

    /** Connects to the kernel's service, then tells the listener. */
    public void a(Context context, a_2 listener) {
        c = new com.sunmi.a.a.a.d.b();
        // The listener is called at once, on the calling thread; an Android service binding
        // reports its connection later, on the main thread.
        listener.a();
    }

    /** Disconnects from the service. */
    public void a(Context context) {
        c = null;
    }

    /** The connection listener: a() connected, b() disconnected. */
    public interface a_2 {
        void a();

        void b();
    }
}
