package woyou.aidlservice.jiuiv5;

import android.os.RemoteException;

/** Stand-in for the Sunmi printer service's callback interface (obfuscated): a(code, msg) error, a(String) value, a(boolean) result. */
public interface ICallback {
    void a(int code, String msg) throws RemoteException;

    void a(String value) throws RemoteException;

    void a(boolean result) throws RemoteException;

    abstract class Stub implements ICallback {
    }
}
