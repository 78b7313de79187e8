/*
 * Defines a Binder call contract of thirteen methods that return strings or ints or pass byte
 * buffers, together with both ends that carry it between processes. A caller gets an object from
 * Stub.asInterface. Each Proxy call writes the interface token and its arguments into a Parcel,
 * sends them under a numbered transaction code and reads the result back. On the serving side,
 * Stub.onTransact checks the token, reads the arguments in the same order, calls the abstract
 * method a subclass implements, and writes a no-exception header followed by the result. Both
 * sides must agree on the codes and on the read and write order of every call.
 */
package com.sunmi.hardware.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface  BasicProvider extends IInterface {

    /**
     * Server-side base: a subclass implements the interface methods, and incoming transactions
     * reach onTransact, which unpacks each one and dispatches to those methods.
     */
    abstract class Stub extends Binder implements BasicProvider  {

        public Stub() {
        }

        /**
         * Turns a binder, typically from a service connection, into a usable BasicProvider. A null
         * binder gives null. Any binder that does not yield a local BasicProvider under the
         * descriptor is wrapped in a Proxy, which sends every call across the process boundary.
         */
        public static BasicProvider asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface("com.sunmi.pay.hardware.aidl.BasicProvider");
            // A local object that already implements the interface is returned as is, so calls
            // skip marshalling. The instanceof test keeps a differently typed object registered
            // under the same descriptor from failing the cast.
            if (iInterface != null && iInterface instanceof BasicProvider) {
                return (BasicProvider) iInterface;

            }
            return new Proxy(iBinder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Must equal the token each Proxy method writes, or enforceInterface rejects the call.
            String descriptor = "com.sunmi.pay.hardware.aidl.BasicProvider";
            String stringResult;
            switch (code) {
                // INTERFACE_TRANSACTION is the platform's query for the descriptor, so it is
                // answered without a token check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                case TRANSACTION_getFirmwareVersion:
                    // enforceInterface reads the token the proxy wrote first and throws a
                    // SecurityException when it differs, so no argument is read from a caller
                    // using another interface.
                    data.enforceInterface(descriptor);
                    stringResult = getFirmwareVersion();
                    // The header must precede the result because the proxy calls readException
                    // before it reads the value.
                    reply.writeNoException();
                    reply.writeString(stringResult);
                    return true;
                case TRANSACTION_getSerialNumber:
                    data.enforceInterface(descriptor);
                    stringResult = getSerialNumber();
                    reply.writeNoException();
                    reply.writeString(stringResult);
                    return true;
                case TRANSACTION_getModel:
                    data.enforceInterface(descriptor);
                    stringResult = getModel();
                    reply.writeNoException();
                    reply.writeString(stringResult);
                    return true;
                case TRANSACTION_queryStatus:
                    data.enforceInterface(descriptor);
                    // Reads exactly one int, matching the single int the proxy writes after the
                    // token.
                    int statusResult = queryStatus(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(statusResult);
                    return true;
                case TRANSACTION_calculate:
                    data.enforceInterface(descriptor);
                    // Java evaluates arguments left to right, so the first readInt becomes num1
                    // and the second num2, matching the proxy's write order. A call sending 7 then
                    // 3 reaches the implementation as calculate(7, 3).
                    int calculateResult = calculate(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(calculateResult);
                    return true;
                case TRANSACTION_getManufacturer:
                    data.enforceInterface(descriptor);
                    stringResult = getManufacturer();
                    reply.writeNoException();
                    reply.writeString(stringResult);
                    return true;
                case TRANSACTION_exchangeData:
                    data.enforceInterface(descriptor);
                    // createByteArray allocates a fresh array of the sent length, and the
                    // implementation may change its contents. Because the proxy writes the array
                    // before the timeout, these two reads must keep this order.
                    byte[] exchangeBuffer = data.createByteArray();
                    int exchangeResult = exchangeData(exchangeBuffer, data.readInt());
                    reply.writeNoException();
                    reply.writeInt(exchangeResult);
                    // The array goes after the int so the proxy can read the result first and then
                    // copy the bytes back into the caller's array.
                    reply.writeByteArray(exchangeBuffer);
                    return true;
                case TRANSACTION_processData:
                    data.enforceInterface(descriptor);
                    byte[] processBuffer = data.createByteArray();
                    // Same in-out buffer handling as exchangeData, without a timeout.
                    int _result = processData(processBuffer);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(processBuffer);
                    return true;
                case TRANSACTION_getProviderName:
                    data.enforceInterface(descriptor);
                    stringResult = getProviderName();
                    reply.writeNoException();
                    reply.writeString(stringResult);
                    return true;
                case TRANSACTION_getState:
                    data.enforceInterface(descriptor);
                    int stateResult = getState();
                    reply.writeNoException();
                    reply.writeInt(stateResult);
                    return true;
                case TRANSACTION_setMode:
                    data.enforceInterface(descriptor);
                    // Nothing is returned, but the no-exception header is still written so the
                    // caller learns whether setMode failed.
                    setMode(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getMode:
                    data.enforceInterface(descriptor);
                    int modeResult = getMode();
                    reply.writeNoException();
                    reply.writeInt(modeResult);
                    return true;
                case TRANSACTION_getDescription:
                    data.enforceInterface(descriptor);
                    stringResult = getDescription();
                    reply.writeNoException();
                    reply.writeString(stringResult);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        // Client side: marshals each call over the remote binder.
        private static class Proxy implements BasicProvider {

            /**
             * The remote binder given to asInterface. Every call transacts on it, and asBinder
             * returns it.
             */
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Every proxy method follows one pattern. It takes two pooled parcels and writes the
             * token and any arguments. It transacts with flags 0, so the caller blocks until the
             * reply arrives. It then lets readException rethrow any error recorded on the remote
             * side and reads the result. The finally block returns both parcels to the pool even
             * when transact or readException throws.
             */
            public String getFirmwareVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.BasicProvider");
                    this.mRemote.transact(Stub.TRANSACTION_getFirmwareVersion, _data, _reply, 0);
                    // Must run before the value is read, since the reply starts with the exception
                    // header the stub wrote.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public String getSerialNumber() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.BasicProvider");
                    this.mRemote.transact(Stub.TRANSACTION_getSerialNumber, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public String getModel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.BasicProvider");
                    this.mRemote.transact(Stub.TRANSACTION_getModel, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int queryStatus(int _code) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // The starting value of zero is never returned on failure, because an exception
                // from transact or readException leaves the method before the return.
                int result = 0;
                try {
                    _data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.BasicProvider");
                    _data.writeInt(_code);

                    this.mRemote.transact(Stub.TRANSACTION_queryStatus, _data, _reply, 0);

                    _reply.readException();
                    result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return result;
            }

            public int calculate(int num1, int num2) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result = 0;
                try {

                    _data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.BasicProvider");
                    _data.writeInt(num1);
                    _data.writeInt(num2);
                    this.mRemote.transact(Stub.TRANSACTION_calculate, _data, _reply, 0);

                    _reply.readException();
                    _result = _reply.readInt();

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public String getManufacturer() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // The empty starting value is either overwritten by readString or never returned,
                // since any failure exits by exception.
                String _result = "";
                try {

                    _data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.BasicProvider");

                    this.mRemote.transact(Stub.TRANSACTION_getManufacturer, _data, _reply, 0);

                    _reply.readException();
                    _result = _reply.readString();

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * The caller's array is sent and, after the call, overwritten in place with the array
             * the stub sends back, so it works as an in-out buffer alongside the int result.
             */
            public int exchangeData(byte[] data, int timeout) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result = 0;
                try {
                    _data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.BasicProvider");
                    _data.writeByteArray(data);
                    _data.writeInt(timeout);

                    this.mRemote.transact(Stub.TRANSACTION_exchangeData, _data, _reply, 0);

                    _reply.readException();
                    _result = _reply.readInt();
                    // readByteArray copies into the existing array rather than returning a new
                    // one. The lengths agree because the stub writes back the same array it
                    // created from this request.
                    _reply.readByteArray(data);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Here _data is the caller's byte array, while data and reply are the parcels. The
             * buffer is sent and copied back in place as in exchangeData.
             */
            public int processData(byte[] _data) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result = 0;
                try {
                    data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.BasicProvider");
                    data.writeByteArray(_data);

                    this.mRemote.transact(Stub.TRANSACTION_processData, data, reply, 0);

                    reply.readException();
                    _result = reply.readInt();
                    reply.readByteArray(_data);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            public String getProviderName() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {

                    _data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.BasicProvider");

                    this.mRemote.transact(Stub.TRANSACTION_getProviderName, _data, _reply, 0);

                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();

                }

                return _result;
            }

            public int getState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result = 0;
                try {
                    _data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.BasicProvider");

                    this.mRemote.transact(Stub.TRANSACTION_getState, _data, _reply, 0);

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Even with no return value the call waits for the reply, so a failure on the remote
             * side surfaces here as an exception.
             */
            public void setMode(int _mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {

                    _data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.BasicProvider");
                    _data.writeInt(_mode);

                    this.mRemote.transact(Stub.TRANSACTION_setMode, _data, _reply, 0);

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int getMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result = 0;
                try {

                    _data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.BasicProvider");

                    this.mRemote.transact(Stub.TRANSACTION_getMode, _data, _reply, 0);

                    _reply.readException();
                    _result = _reply.readInt();

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public String getDescription() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {

                    _data.writeInterfaceToken("com.sunmi.pay.hardware.aidl.BasicProvider");

                    this.mRemote.transact(Stub.TRANSACTION_getDescription, _data, _reply, 0);

                    _reply.readException();
                    _result = _reply.readString();

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }

        /**
         * Codes count up from IBinder.FIRST_CALL_TRANSACTION, which is 1, so getFirmwareVersion is
         * 1 and getDescription is 13. Both processes must use the same numbering. Inserting or
         * reordering a constant shifts every later code and routes calls to the wrong method on a
         * peer using the previous numbering.
         */
        static final int TRANSACTION_getFirmwareVersion = FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getSerialNumber = FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getModel = FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_queryStatus = FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_calculate = FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getManufacturer = FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_exchangeData = FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_processData = FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_getProviderName = FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_getState = FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_setMode = FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_getMode = FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_getDescription = FIRST_CALL_TRANSACTION + 12;
    }

    /**
     * The methods below are what Stub subclasses implement and what Proxy forwards. Over a Proxy,
     * each throws RemoteException when the transaction fails.
     */
    String getFirmwareVersion() throws RemoteException;

    String getSerialNumber() throws RemoteException;

    String getModel() throws RemoteException;

    int queryStatus(int bit) throws RemoteException;

    int calculate(int num1, int num2) throws RemoteException;

    String getManufacturer() throws RemoteException;

    /**
     * Over a Proxy, the contents of data are replaced with whatever the implementation left in its
     * copy, so the array must not be shared with code that expects it unchanged.
     */
    int exchangeData(byte[] data, int timeout) throws RemoteException;

    int processData(byte[] data) throws RemoteException;

    String getProviderName() throws RemoteException;

    int getState() throws RemoteException;

    void setMode(int mode) throws RemoteException;

    int getMode() throws RemoteException;

    String getDescription() throws RemoteException;
}
