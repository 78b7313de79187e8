/*
 * Serves as an entry point that returns other binder interfaces and accepts listener binders
 * across processes. A caller wraps the service binder with Stub.asInterface. Each Proxy getter
 * sends an argument-less transaction, and the stub answers with the binder of whatever object its
 * implementation returns, which the proxy wraps again with the matching type's Stub.asInterface.
 * registerCallback and unregisterCallback carry a TransactionListener binder the other way, to the
 * implementation. The token and the transaction codes must match on both sides.
 */
package com.sunmi.hardware.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.sunmi.emv.aidl.EMVOpt;
import com.sunmi.pinpad.aidl.PinPadOpt;
import com.sunmi.pay.hardware.aidl.readcard.ReadCardOpt;
import com.sunmi.security.aidl.SecurityOpt;
import com.sunmi.system.aidl.BasicOpt;

/**
 * Binder interface that hands out the individual hardware provider interfaces
 * and registers callbacks.
 */

public interface DeviceProvide extends IInterface {

    /**
     * One descriptor serves as the interface token, the enforceInterface check and the
     * INTERFACE_TRANSACTION answer. Changing it on one side alone makes every call fail the token
     * check.
     */
    String IPC_PROCESSOR = "com.sunmi.pay.hardware.aidl.DeviceProvide";

    /**
     * Server-side base: a subclass supplies the provider objects and handles listeners, while
     * onTransact turns each incoming transaction into one of those calls.
     */
    abstract class Stub extends Binder implements DeviceProvide {

        public Stub() {
        }

        /**
         * Null gives null. A local DeviceProvide found under IPC_PROCESSOR is returned directly,
         * and any other binder gets a Proxy, so callers code against the interface whichever
         * process serves it.
         */
        public static DeviceProvide asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                IInterface iInterface = iBinder.queryLocalInterface(IPC_PROCESSOR);
                return (DeviceProvide) ((iInterface != null && iInterface instanceof DeviceProvide) ? iInterface : new DeviceProvide.Stub.Proxy(iBinder));
            }
        }

        /**
         * Each getter case calls the implementation, writes the no-exception header and then one
         * binder. The two listener cases read one binder and write only the header. Unknown codes
         * fall through to Binder.onTransact.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(IPC_PROCESSOR);
                    return true;
                case TRANSACTION_getBasicProvider:
                    // Throws a SecurityException before the implementation is called when the
                    // request does not start with IPC_PROCESSOR.
                    data.enforceInterface(IPC_PROCESSOR);
                    BasicProvider _basicResult = this.getBasicProvider();
                    reply.writeNoException();
                    // A null provider is sent as a null binder, which
                    // BasicProvider.Stub.asInterface on the proxy side maps back to null.
                    // Otherwise the provider's own binder is sent, so the receiving process holds
                    // a reference to the object living here.
                    reply.writeStrongBinder(_basicResult != null ? _basicResult.asBinder() : null);
                    return true;
                case TRANSACTION_getReaderProvider:
                    data.enforceInterface(IPC_PROCESSOR);
                    ReadCardProvider _readerResult = this.getReaderProvider();
                    reply.writeNoException();
                    reply.writeStrongBinder(_readerResult != null ? _readerResult.asBinder() : null);
                    return true;
                case TRANSACTION_getPrinterProvider:
                    data.enforceInterface(IPC_PROCESSOR);
                    // The binder sent here comes from getPrinterProvider, which is typed
                    // SecurityProvider, and the proxy wraps it with
                    // SecurityProvider.Stub.asInterface. Both sides must keep this pairing of code
                    // and type.
                    SecurityProvider _printerResult = this.getPrinterProvider();
                    reply.writeNoException();
                    reply.writeStrongBinder(_printerResult != null ? _printerResult.asBinder() : null);
                    return true;
                case TRANSACTION_getScannerProvider:
                    data.enforceInterface(IPC_PROCESSOR);
                    // Pairs this code with UpdateProvider, the type the proxy uses to wrap the
                    // reply.
                    UpdateProvider _scannerResult = this.getScannerProvider();
                    reply.writeNoException();
                    reply.writeStrongBinder(_scannerResult != null ? _scannerResult.asBinder() : null);
                    return true;
                case TRANSACTION_getPinpadProvider:
                    data.enforceInterface(IPC_PROCESSOR);
                    PinPadProvider _pinpadResult = this.getPinpadProvider();
                    reply.writeNoException();
                    reply.writeStrongBinder(_pinpadResult != null ? _pinpadResult.asBinder() : null);
                    return true;
                case TRANSACTION_getLedProvider:
                    data.enforceInterface(IPC_PROCESSOR);
                    EMVProvider _ledResult = this.getLedProvider();
                    reply.writeNoException();
                    reply.writeStrongBinder(_ledResult != null ? _ledResult.asBinder() : null);
                    return true;
                case TRANSACTION_registerCallback:
                    data.enforceInterface(IPC_PROCESSOR);
                    // The binder is read right after the token, because it is the only argument
                    // the proxy writes. The implementation receives whatever
                    // TransactionListener.Stub.asInterface builds from it.
                    this.registerCallback(TransactionListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterCallback:
                    data.enforceInterface(IPC_PROCESSOR);
                    // Mirrors registerCallback: one binder is read after the token, and the reply
                    // holds only the header.
                    this.unregisterCallback(TransactionListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getCardProvider:
                    data.enforceInterface(IPC_PROCESSOR);
                    // Each of the last five getters sends the binder of a type from another
                    // package: BasicOpt here, then ReadCardOpt, PinPadOpt, EMVOpt and SecurityOpt.
                    // The proxy rebuilds each with that same type's Stub.asInterface, so the
                    // code-to-type pairing must stay identical on both sides.
                    BasicOpt _cardResult = this.getCardProvider();
                    reply.writeNoException();
                    reply.writeStrongBinder(_cardResult != null ? _cardResult.asBinder() : null);
                    return true;
                case TRANSACTION_getMagneticProvider:
                    data.enforceInterface(IPC_PROCESSOR);
                    ReadCardOpt _magneticOptResult = this.getMagneticProvider();
                    reply.writeNoException();
                    reply.writeStrongBinder(_magneticOptResult != null ? _magneticOptResult.asBinder() : null);
                    return true;
                case TRANSACTION_getEmvProvider:
                    data.enforceInterface(IPC_PROCESSOR);
                    PinPadOpt _emvOptResult = this.getEmvProvider();
                    reply.writeNoException();
                    reply.writeStrongBinder(_emvOptResult != null ? _emvOptResult.asBinder() : null);
                    return true;
                case TRANSACTION_getNfcProvider:
                    data.enforceInterface(IPC_PROCESSOR);
                    EMVOpt _emvResult = this.getNfcProvider();
                    reply.writeNoException();
                    reply.writeStrongBinder(_emvResult != null ? _emvResult.asBinder() : null);
                    return true;
                case TRANSACTION_getRfProvider:
                    data.enforceInterface(IPC_PROCESSOR);
                    SecurityOpt _rfResult = this.getRfProvider();
                    reply.writeNoException();
                    reply.writeStrongBinder(_rfResult != null ? _rfResult.asBinder() : null);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        // Client side: marshals each call over the remote binder.
        private static class Proxy implements DeviceProvide {

            /**
             * Binder of the remote DeviceProvide. It is used for every transact and returned by
             * asBinder, so the proxy itself can be passed on as a binder.
             */
            private IBinder mRemote;
            private Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public BasicProvider getBasicProvider() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                BasicProvider _result1;
                try {
                    _data.writeInterfaceToken(IPC_PROCESSOR);
                    this.mRemote.transact(DeviceProvide.Stub.TRANSACTION_getBasicProvider, _data, _reply, 0);
                    // Must come before readStrongBinder, since the reply starts with the header;
                    // reversing them would misread the header as the binder.
                    _reply.readException();
                    _result1 = BasicProvider.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    // Recycled in finally so both pooled parcels are returned even when transact
                    // or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result1;
            }

            @Override
            public ReadCardProvider getReaderProvider() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ReadCardProvider _result1;
                try {
                    _data.writeInterfaceToken(IPC_PROCESSOR);
                    this.mRemote.transact(DeviceProvide.Stub.TRANSACTION_getReaderProvider, _data, _reply, 0);
                    _reply.readException();
                    _result1 = ReadCardProvider.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result1;
            }

            @Override
            public SecurityProvider getPrinterProvider() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                SecurityProvider _result1;
                try {
                    _data.writeInterfaceToken(IPC_PROCESSOR);
                    this.mRemote.transact(DeviceProvide.Stub.TRANSACTION_getPrinterProvider, _data, _reply, 0);
                    _reply.readException();
                    _result1 = SecurityProvider.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result1;
            }

            @Override
            public UpdateProvider getScannerProvider() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                UpdateProvider _result1;
                try {
                    _data.writeInterfaceToken(IPC_PROCESSOR);
                    this.mRemote.transact(DeviceProvide.Stub.TRANSACTION_getScannerProvider, _data, _reply, 0);
                    _reply.readException();
                    _result1 = UpdateProvider.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result1;
            }

            @Override
            public PinPadProvider getPinpadProvider() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                PinPadProvider _result1;
                try {
                    _data.writeInterfaceToken(IPC_PROCESSOR);
                    this.mRemote.transact(DeviceProvide.Stub.TRANSACTION_getPinpadProvider, _data, _reply, 0);
                    _reply.readException();
                    _result1 = PinPadProvider.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result1;
            }

            @Override
            public EMVProvider getLedProvider() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                EMVProvider _result1;
                try {
                    _data.writeInterfaceToken(IPC_PROCESSOR);
                    this.mRemote.transact(DeviceProvide.Stub.TRANSACTION_getLedProvider, _data, _reply, 0);
                    _reply.readException();
                    _result1 = EMVProvider.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result1;
            }

            @Override
            public void registerCallback(TransactionListener listener) throws RemoteException {

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IPC_PROCESSOR);
                    // Only the binder crosses the process boundary, not the listener object. A
                    // null listener travels as a null binder.
                    data.writeStrongBinder(( listener != null ? listener.asBinder() : null));
                    this.mRemote.transact(DeviceProvide.Stub.TRANSACTION_registerCallback, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterCallback(TransactionListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IPC_PROCESSOR);
                    data.writeStrongBinder(( listener != null ? listener.asBinder() : null));
                    this.mRemote.transact(DeviceProvide.Stub.TRANSACTION_unregisterCallback, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public BasicOpt getCardProvider() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                BasicOpt _result1;
                try {
                    _data.writeInterfaceToken(IPC_PROCESSOR);
                    this.mRemote.transact(DeviceProvide.Stub.TRANSACTION_getCardProvider, _data, _reply, 0);
                    _reply.readException();
                    _result1 = BasicOpt.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result1;
            }

            @Override
            public ReadCardOpt getMagneticProvider() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ReadCardOpt _result1;
                try {
                    _data.writeInterfaceToken(IPC_PROCESSOR);
                    this.mRemote.transact(DeviceProvide.Stub.TRANSACTION_getMagneticProvider, _data, _reply,
                            0);
                    _reply.readException();
                    _result1 = ReadCardOpt.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result1;
            }

            @Override
            public PinPadOpt getEmvProvider() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                PinPadOpt _result1;
                try {
                    _data.writeInterfaceToken(IPC_PROCESSOR);
                    this.mRemote.transact(DeviceProvide.Stub.TRANSACTION_getEmvProvider, _data, _reply, 0);
                    _reply.readException();
                    _result1 = PinPadOpt.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result1;
            }

            @Override
            public EMVOpt getNfcProvider() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                EMVOpt _result1;
                try {
                    _data.writeInterfaceToken(IPC_PROCESSOR);
                    this.mRemote.transact(DeviceProvide.Stub.TRANSACTION_getNfcProvider, _data, _reply, 0);
                    _reply.readException();
                    _result1 = EMVOpt.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result1;
            }

            @Override
            public SecurityOpt getRfProvider() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                SecurityOpt _result1;
                try {
                    _data.writeInterfaceToken(IPC_PROCESSOR);
                    this.mRemote.transact(DeviceProvide.Stub.TRANSACTION_getRfProvider, _data, _reply, 0);
                    _reply.readException();
                    _result1 = SecurityOpt.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result1;
            }
        }

        /**
         * The codes run from 1 to 13 in declaration order. onTransact and Proxy refer to them only
         * by name, so renumbering still compiles but breaks calls against a peer that uses the
         * other numbering.
         */
        static final int TRANSACTION_getBasicProvider = FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getReaderProvider = FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getPrinterProvider = FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getScannerProvider = FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getPinpadProvider = FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getLedProvider = FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_registerCallback = FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_unregisterCallback = FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_getCardProvider = FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_getMagneticProvider = FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_getEmvProvider = FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_getNfcProvider = FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_getRfProvider = FIRST_CALL_TRANSACTION + 12;
    }

    /**
     * Over a Proxy this is null when the implementation returned null, because a null binder is
     * sent and BasicProvider.Stub.asInterface maps it to null.
     */
    BasicProvider getBasicProvider() throws RemoteException;

    ReadCardProvider getReaderProvider() throws RemoteException;

    SecurityProvider getPrinterProvider() throws RemoteException;

    UpdateProvider getScannerProvider() throws RemoteException;

    PinPadProvider getPinpadProvider() throws RemoteException;

    EMVProvider getLedProvider() throws RemoteException;

    /**
     * The proxy sends a null listener as a null binder rather than rejecting it.
     */
    void registerCallback(TransactionListener listener) throws RemoteException;

    void unregisterCallback(TransactionListener listener) throws RemoteException;

    BasicOpt getCardProvider() throws RemoteException;

    ReadCardOpt getMagneticProvider() throws RemoteException;

    PinPadOpt getEmvProvider() throws RemoteException;

    EMVOpt getNfcProvider() throws RemoteException;

    SecurityOpt getRfProvider() throws RemoteException;
}
