/*
 * Declares a binder contract for a remote security service with ten calls that work on integer
 * arguments and byte arrays. A caller gets an instance from asInterface. In another process, Proxy
 * packs the arguments into a Parcel, sends them under a numeric transaction code and reads back an
 * int status plus any arrays the service may have changed. On the service side, Stub.onTransact
 * matches the code, unpacks the arguments in the same order, calls the implementation and writes
 * the results back. Both sides must agree on every code and on the read/write order for each call.
 */
package com.sunmi.security.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

@SuppressWarnings("unused")
public interface SecurityOpt extends IInterface {
    /**
     * Only getData returns a new array. Every other call except getState returns an int, and most
     * also copy the service's version of their array arguments back into the caller's arrays.
     */
    byte[] getData(int offset) throws RemoteException;

    /**
     * tDesc is in-out: its contents are sent to the service and then overwritten with the array
     * the service returns, so its length must match what the service writes back.
     */
    int fillBuffer(int index, byte[] tDesc) throws RemoteException;

    int exchange(int inLength, byte[] inBuf, byte[] controlDESC) throws RemoteException;


    int encrypt(int keyIndex, byte[] dataBuf, byte[] estDesc) throws RemoteException;

    int decrypt(int keyIndex, byte[] dataBuf, byte[] estDesc) throws RemoteException;

    int mac(int keyIndex, byte[] dataBuf, byte[] estDesc) throws RemoteException;

     /**
      * Both sides pass the five arguments by position only: the stub reads the third and fourth
      * ints into locals named mixMode and key and hands them on in that order.
      */
     int process(int length, int lengthHigh, int direction, int command, byte[] controlDESC) throws RemoteException;

    int compare(byte[] desc1, byte[] desc2) throws RemoteException;

    int check(byte[] inbuf) throws RemoteException;

    int getState() throws RemoteException;

    /**
     * Service-side base class: an implementation extends it, and binder delivers incoming calls to
     * onTransact on a binder thread.
     */
    abstract class Stub extends Binder implements SecurityOpt {
        private static final String DESCRIPTOR = "com.sunmi.pay.hardware.aidl.security.SecurityOpt";

        @SuppressWarnings("unused")
        public static SecurityOpt asInterface(IBinder obj) {
            // A null binder gives a null interface rather than a Proxy around nothing.
            if ((obj == null)) return null;
            // If the service lives in this process, queryLocalInterface returns the implementation
            // itself, so calls skip parceling entirely.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof SecurityOpt))) {
                return ((SecurityOpt) iin);
            }
            // Otherwise every call goes through the binder driver.
            return new Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case must read arguments in exactly the order the matching Proxy method wrote
            // them, or values land in the wrong parameters.
            switch (code) {
                // Answers the binder's interface descriptor query
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case C_SOCKET_GETDATA: {
                    // Checks the token written by writeInterfaceToken on the proxy side, and
                    // throws SecurityException if a different interface sent the call.
                    data.enforceInterface(DESCRIPTOR);

                    int offset = data.readInt();
                    byte[] bytes = this.getData(offset);
                    // Written before any result because the proxy always calls readException
                    // first. An exception thrown by the implementation propagates out of
                    // onTransact and is reported to the caller by the Binder framework instead.
                    reply.writeNoException();
                    reply.writeByteArray(bytes);
                    return true;
                }
                case C_SOCKET_FILLBUFFER: {
                    data.enforceInterface(DESCRIPTOR);

                    int index = data.readInt();
                    // createByteArray allocates a new array, or yields null if the caller sent
                    // null.
                    byte[] tDesc = data.createByteArray();
                    int ret = fillBuffer(index, tDesc);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    // The array is sent back after the call, so any changes the implementation
                    // made to tDesc reach the caller's array.
                    reply.writeByteArray(tDesc);
                    return true;
                }
                case C_SOCKET_EXCHANGE: {
                    data.enforceInterface(DESCRIPTOR);

                    int index = data.readInt();
                    byte[] inBuf = data.createByteArray();
                    byte[] controlDesc = data.createByteArray();
                    int ret = exchange(index, inBuf, controlDesc);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    // inBuf goes first, then controlDesc, matching the two readByteArray calls in
                    // Proxy.exchange.
                    reply.writeByteArray(inBuf);
                    reply.writeByteArray(controlDesc);
                    return true;
                }
                case C_SOCKET_ENCRYPTDATA: {
                    data.enforceInterface(DESCRIPTOR);

                    int index = data.readInt();
                    byte[] dataBuf = data.createByteArray();
                    byte[] controlDesc = data.createByteArray();
                    int ret = encrypt(index, dataBuf, controlDesc);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    // For encrypt, decrypt and mac alike, the processed dataBuf is returned in
                    // place of the input, followed by the descriptor.
                    reply.writeByteArray(dataBuf);
                    reply.writeByteArray(controlDesc);
                    return true;
                }
                case C_SOCKET_DECRYPTDATA: {
                    data.enforceInterface(DESCRIPTOR);

                    int index = data.readInt();
                    byte[] dataBuf = data.createByteArray();
                    byte[] controlDesc = data.createByteArray();
                    int ret = decrypt(index, dataBuf, controlDesc);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeByteArray(dataBuf);
                    reply.writeByteArray(controlDesc);
                    return true;
                }
                case C_SOCKET_MAC: {
                    data.enforceInterface(DESCRIPTOR);

                    int index = data.readInt();
                    byte[] dataBuf = data.createByteArray();
                    byte[] controlDesc = data.createByteArray();
                    int ret = mac(index, dataBuf, controlDesc);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeByteArray(dataBuf);
                    reply.writeByteArray(controlDesc);
                    return true;
                }
                case C_SOCKET_PROCESS: {
                    data.enforceInterface(DESCRIPTOR);

                    int length = data.readInt();
                    int lengthHigh = data.readInt();
                    int mixMode = data.readInt();
                    int key = data.readInt();
                    byte[] controlDesc = data.createByteArray();
                    // Passes the four ints positionally, so the values the caller gave as
                    // direction and command arrive here as mixMode and key.
                    int ret = process(length, lengthHigh, mixMode, key, controlDesc);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeByteArray(controlDesc);
                    return true;
                }
                case C_SOCKET_COMPARE: {
                    data.enforceInterface(DESCRIPTOR);

                    byte[] desc1 = data.createByteArray();
                    byte[] desc2 = data.createByteArray();
                    // Only the status goes back; neither descriptor is written to the reply.
                    int ret = compare(desc1, desc2);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case C_SOCKET_CHECK: {
                    data.enforceInterface(DESCRIPTOR);

                    byte[] desc = data.createByteArray();
                    int ret = check(desc);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    // check returns its single array updated, after the status.
                    reply.writeByteArray(desc);
                    return true;
                }
                case C_SOCKET_GET_STATE: {
                    data.enforceInterface(DESCRIPTOR);

                    int ret = getState();

                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                default: {
                    // Unknown codes fall through to Binder, which handles the framework's built-in
                    // codes and reports the rest as not handled.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Transaction codes shared by Stub and Proxy. For example, encrypt sends 4, which lands in
         * the C_SOCKET_ENCRYPTDATA case. Renumbering one side alone routes calls to the wrong
         * method.
         */
        final static int C_SOCKET_GETDATA = 1;
        final static int C_SOCKET_FILLBUFFER = 2;
        final static int C_SOCKET_EXCHANGE = 3;
        final static int C_SOCKET_ENCRYPTDATA = 4;
        final static int C_SOCKET_DECRYPTDATA = 5;
        final static int C_SOCKET_MAC = 6;
        final static int C_SOCKET_PROCESS = 7;
        final static int C_SOCKET_COMPARE = 8;
        final static int C_SOCKET_CHECK = 9;
        final static int C_SOCKET_GET_STATE = 10;

        private static class Proxy implements SecurityOpt {
            /**
             * The binder this proxy forwards to; asBinder returns it as is.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public byte[] getData(int offset) throws RemoteException {
                // Parcels come from a pool. Each method recycles both of them in finally, so they
                // go back to the pool even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    data.writeInt(offset);

                    // Flag 0 makes this a blocking two-way call: the caller's thread waits until
                    // the service has filled reply.
                    remote.transact(C_SOCKET_GETDATA, data, reply, 0);

                    // Rethrows an exception written into the reply by the service side; if there
                    // is none, reading continues at the return values.
                    reply.readException();

                    // A null array from the service comes back as null here.
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int fillBuffer(int index, byte[] tDesc) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int ret;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    data.writeInt(index);
                    data.writeByteArray(tDesc);

                    remote.transact(C_SOCKET_FILLBUFFER, data, reply, 0);

                    reply.readException();

                    // The status must be read before the array, mirroring the stub's write order.
                    ret = reply.readInt();

                    // readByteArray copies into the existing tDesc and throws a RuntimeException
                    // if the returned length differs from tDesc.length, so the caller's array
                    // keeps its identity.
                    reply.readByteArray(tDesc);

                } finally {
                    reply.recycle();
                    data.recycle();
                }

                // ret is assigned only on the path with no exception, so reaching this line means
                // the call completed.
                return ret;
            }

            @Override
            public int exchange(int index, byte[] inBuf, byte[] controlDesc) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int ret;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    data.writeInt(index);
                    data.writeByteArray(inBuf);
                    data.writeByteArray(controlDesc);

                    remote.transact(C_SOCKET_EXCHANGE, data, reply, 0);

                    reply.readException();

                    ret = reply.readInt();
                    // Both arrays are overwritten in place in sent order. A null inBuf or
                    // controlDesc would fail here, because readByteArray needs a target array.
                    reply.readByteArray(inBuf);
                    reply.readByteArray(controlDesc);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return ret;
            }

            @Override
            public int encrypt(int index, byte[] inBuf, byte[] controlDesc) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int ret;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    data.writeInt(index);
                    data.writeByteArray(inBuf);
                    data.writeByteArray(controlDesc);

                    remote.transact(C_SOCKET_ENCRYPTDATA, data, reply, 0);

                    reply.readException();

                    ret = reply.readInt();
                    // After encrypt returns, inBuf holds whatever bytes the service wrote into
                    // dataBuf, not the original input.
                    reply.readByteArray(inBuf);
                    reply.readByteArray(controlDesc);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return ret;
            }

            @Override
            public int decrypt(int index, byte[] inBuf, byte[] controlDesc) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int ret;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    data.writeInt(index);
                    data.writeByteArray(inBuf);
                    data.writeByteArray(controlDesc);

                    remote.transact(C_SOCKET_DECRYPTDATA, data, reply, 0);

                    reply.readException();

                    ret = reply.readInt();
                    // Same in-out contract as encrypt: the caller's buffer and descriptor are
                    // replaced with the service's versions.
                    reply.readByteArray(inBuf);
                    reply.readByteArray(controlDesc);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return ret;
            }

            @Override
            public int mac(int index, byte[] inBuf, byte[] controlDesc) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int ret;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    data.writeInt(index);
                    data.writeByteArray(inBuf);
                    data.writeByteArray(controlDesc);

                    remote.transact(C_SOCKET_MAC, data, reply, 0);

                    reply.readException();

                    ret = reply.readInt();
                    // The mac result comes back through the same two arrays; the int is only the
                    // status.
                    reply.readByteArray(inBuf);
                    reply.readByteArray(controlDesc);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return ret;
            }

            @Override
            public int process(int length, int lengthHigh, int mixMode, int key, byte[] controlDesc) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    data.writeInt(length);
                    data.writeInt(lengthHigh);
                    data.writeInt(mixMode);
                    data.writeInt(key);
                    // The four ints are written in parameter order, then the descriptor, matching
                    // the stub's reads.
                    data.writeByteArray(controlDesc);

                    remote.transact(C_SOCKET_PROCESS, data, reply, 0);

                    reply.readException();

                    ret = reply.readInt();

                    // Only controlDesc is in-out here; the four ints are one-way.
                    reply.readByteArray(controlDesc);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return ret;

            }

            @Override
            public int compare(byte[] desc1, byte[] desc2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    data.writeByteArray(desc1);
                    data.writeByteArray(desc2);

                    remote.transact(C_SOCKET_COMPARE, data, reply, 0);

                    reply.readException();

                    // Neither desc1 nor desc2 is read back, so the caller's arrays stay unchanged
                    // whatever the service did to its copies.
                    ret = reply.readInt();


                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return ret;
            }

            @Override
            public int check(byte[] inbuf) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int ret;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    data.writeByteArray(inbuf);

                    remote.transact(C_SOCKET_CHECK, data, reply, 0);

                    reply.readException();

                    ret = reply.readInt();
                    // The single buffer is refreshed in place, after the status int.
                    reply.readByteArray(inbuf);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return ret;
            }

            @Override
            public int getState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int ret;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Sends only the interface token, because getState takes no arguments.
                    remote.transact(C_SOCKET_GET_STATE, data, reply, 0);

                    reply.readException();

                    ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return ret;
            }
        }
    }
}
