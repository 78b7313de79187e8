package woyou.aidlservice.jiuiv5;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

/** Stand-in for the Sunmi printer service's AIDL interface (obfuscated): a = font size, b(int) = alignment, b(String) = print text. */
public interface IWoyouService {
    void a(float size, ICallback callback) throws RemoteException;

    void b(int alignment, ICallback callback) throws RemoteException;

    void b(String text, ICallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IWoyouService {
        /** asInterface: the service runs in this process, so its binder is the service. */
        public static IWoyouService a(IBinder binder) {
            // Generated AIDL code wraps a binder from another process in a proxy; this plain cast
            // throws ClassCastException for any binder that is not an IWoyouService.
            return (IWoyouService) binder;
        }
    }
}
