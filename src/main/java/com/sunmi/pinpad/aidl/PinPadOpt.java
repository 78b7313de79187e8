/*
 * Defines a Binder IPC contract for a PIN pad service: the interface lists the remote operations,
 * Stub unpacks incoming transactions on the service side and calls the matching abstract method,
 * and Proxy packs each client call and sends it through a remote IBinder. A client gets an
 * implementation from Stub.asInterface and calls a method. Proxy then writes the interface token
 * and arguments into one Parcel and transacts with a fixed code. It reads back an exception
 * header, a result, and for several methods bytes copied into caller-supplied arrays. Stub reads
 * arguments in exactly the order Proxy writes them and writes results in the order Proxy reads
 * them, so the two halves must always change together.
 */
package com.sunmi.pinpad.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.sunmi.pay.hardware.aidl.params.KeyDataParams;
import com.sunmi.pay.hardware.aidl.params.SecureKeyParams;

/**
 * Every method can throw RemoteException when the transaction fails or the serving process is
 * gone. Int results are passed through unchanged from the service implementation; this interface
 * gives them no fixed meaning.
 */
public abstract interface PinPadOpt
  extends IInterface
{
  /**
   * Takes nothing and returns nothing, but the proxy still waits for the reply, so an exception
   * raised by the service is rethrown to the caller.
   */
  public abstract void cancelOperation()
    throws RemoteException;
  
  /**
   * Only the int result travels back; the byte array is sent to the service but is not refreshed
   * from the reply.
   */
  public abstract int authorizeCard(byte[] paramArrayOfByte, byte paramByte1, String paramString, byte paramByte2, byte paramByte3)
    throws RemoteException;
  
  /**
   * Over IPC the first array acts as an in-out buffer whose contents after the call are those the
   * service left in it, while the second array is input only.
   */
  public abstract int calculateMac(int paramInt1, int paramInt2, int paramInt3, byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
    throws RemoteException;
  
  /**
   * The first array is in-out and the second is input only, in the same layout as calculateMac.
   */
  public abstract int decryptBlock(int paramInt1, int paramInt2, int paramInt3, byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
    throws RemoteException;
  
  /**
   * Here the last array is the one copied back from the reply; the other array and the four ints
   * are input only.
   */
  public abstract int encryptBlock(int paramInt1, int paramInt2, int paramInt3, int paramInt4, byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
    throws RemoteException;
  
  /**
   * Both arrays are in-out: the proxy overwrites each with the service's copy after the call
   * returns.
   */
  public abstract int encryptPin(byte[] paramArrayOfByte1, byte paramByte, byte[] paramArrayOfByte2, int paramInt1, int paramInt2)
    throws RemoteException;
  
  /**
   * Only the third array is copied back after the call; the int and the first two arrays are input
   * only.
   */
  public abstract int exchangeKeys(int paramInt, byte[] paramArrayOfByte1, byte[] paramArrayOfByte2, byte[] paramArrayOfByte3)
    throws RemoteException;
  
  /**
   * The single array is in-out; the int is input only.
   */
  public abstract int getChecksum(int paramInt, byte[] paramArrayOfByte)
    throws RemoteException;
  
  /**
   * The three ints are input and the array is in-out, refilled from the reply.
   */
  public abstract int getPinBlock(int paramInt1, int paramInt2, int paramInt3, byte[] paramArrayOfByte)
    throws RemoteException;
  
  /**
   * A string goes out and a string comes back, with no arrays or parcelables involved.
   */
  public abstract String queryInfo(String paramString)
    throws RemoteException;
  
  /**
   * The listener travels as a binder, so the service can call back into this process through it; a
   * null listener is sent as a null binder.
   */
  public abstract int registerListener(int paramInt, PinPadListener paramPinPadListener)
    throws RemoteException;
  
  /**
   * The byte and the array are input only; the listener is sent as a binder for later callbacks,
   * and only the int result comes back.
   */
  public abstract int sendSecureCommand(byte paramByte, byte[] paramArrayOfByte, PinPadListener paramPinPadListener)
    throws RemoteException;
  
  /**
   * The listener is the only argument and goes as a binder; the int result is the only value
   * returned.
   */
  public abstract int setCallback(PinPadListener paramPinPadListener)
    throws RemoteException;
  
  /**
   * When the params object is non-null it is sent, and after the call its fields are overwritten
   * with the copy the service writes back.
   */
  public abstract void startPinEntry(SecureKeyParams secureKeyParams, PinPadListener paramPinPadListener)
    throws RemoteException;
  
  /**
   * The params object is sent and, when non-null, refreshed from the reply, following the same
   * rule as startPinEntry.
   */
  public abstract void updateDisplay(KeyDataParams keyDataParams)
    throws RemoteException;
  
  /**
   * The second array is in-out; the first array and the three ints are input only.
   */
  public abstract int verifyBlock(int paramInt1, int paramInt2, int paramInt3, byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
    throws RemoteException;
  
  /**
   * The second array is in-out; the two ints and the first array are input only.
   */
  public abstract int verifyMac(int paramInt1, int paramInt2, byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
    throws RemoteException;
  
  /**
   * Nothing but the int result is returned; neither array is refreshed from the reply.
   */
  public abstract int verifyPin(byte[] paramArrayOfByte1, byte paramByte, byte[] paramArrayOfByte2, int paramInt)
    throws RemoteException;
  
  /**
   * Base class for the serving side: a service subclasses Stub, implements the abstract methods,
   * and Binder delivers each incoming call to onTransact.
   */
  public static abstract class Stub
    extends Binder
    implements PinPadOpt
  {
    /**
     * Transaction codes shared with Proxy, one per method, together using every number from 1 to
     * 18 exactly once. The number, not the method name, selects the case in onTransact, so both
     * sides must agree on each value.
     */
    static final int TRANSACTION_authorizeCard = 15;
    static final int TRANSACTION_calculateMac = 3;
    static final int TRANSACTION_cancelOperation = 10;
    static final int TRANSACTION_decryptBlock = 4;
    static final int TRANSACTION_encryptBlock = 6;
    static final int TRANSACTION_encryptPin = 12;
    static final int TRANSACTION_exchangeKeys = 8;
    static final int TRANSACTION_getChecksum = 2;
    static final int TRANSACTION_getPinBlock = 1;
    static final int TRANSACTION_queryInfo = 14;
    static final int TRANSACTION_registerListener = 16;
    static final int TRANSACTION_sendSecureCommand = 17;
    static final int TRANSACTION_setCallback = 18;
    static final int TRANSACTION_startPinEntry = 9;
    static final int TRANSACTION_updateDisplay = 11;
    static final int TRANSACTION_verifyBlock = 5;
    static final int TRANSACTION_verifyMac = 7;
    static final int TRANSACTION_verifyPin = 13;
    
    /**
     * Turns a raw binder into a PinPadOpt, avoiding marshalling when the object lives in the
     * calling process.
     */
    public static PinPadOpt asInterface(IBinder iBinder)
    {
      // A null binder yields null rather than a proxy, so callers must check the result.
      if (iBinder == null) {
        return null;
      }
      // Asks the binder for a local object registered under the descriptor string; a non-null
      // answer means the object is in this process.
      IInterface iInterface = iBinder.queryLocalInterface("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
    	if (iInterface != null)
      {
    		// A local object that really implements PinPadOpt is returned directly, so its methods
    		// run without any Parcel marshalling.
    		if ((iInterface instanceof PinPadOpt)) {
          return (PinPadOpt)iInterface;
        }
        // A local object of some other type is not cast; the binder is wrapped in a Proxy instead,
        // which avoids a ClassCastException.
        return new Proxy(iBinder);
      }
      // The binder belongs to another process, so every call has to go through Proxy and Parcel
      // marshalling.
      return new Proxy(iBinder);
    }
    
    /**
     * Dispatches by transaction code: paramInt1 is the code, paramParcel1 the request,
     * paramParcel2 the reply and paramInt2 the flags. The incoming int parameters are reused as
     * scratch locals inside the cases, so their original values are gone once a case has read its
     * arguments. Each handled case returns true to tell Binder that the reply was written.
     */
    @Override
    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
      throws RemoteException
    {
    	// One array variable shared by all cases; each case assigns it before use, so no value
    	// carries between calls.
    	byte[] paramByte;
    	switch (paramInt1)
      {
      default: 
        // Codes this class does not know go to Binder's own handling.
        return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
      // Standard interface-query code: the reply is just the descriptor string, with no exception
      // header.
      case INTERFACE_TRANSACTION: 
        paramParcel2.writeString("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
        return true;
      case TRANSACTION_getPinBlock: 
        // Checks that the request starts with the same descriptor Proxy writes with
        // writeInterfaceToken; Parcel throws a SecurityException on mismatch, before any argument
        // is read.
        paramParcel1.enforceInterface("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
        paramInt1 = paramParcel1.readInt();
        paramInt2 = paramParcel1.readInt();
        int i = paramParcel1.readInt();
        paramByte = paramParcel1.createByteArray();
        // The array goes to the implementation and is then written to the reply as it stands,
        // which is how the service's changes reach the caller's array in Proxy.getPinBlock.
        paramInt1 = getPinBlock(paramInt1, paramInt2, i, paramByte);
        // The exception header has to come before the results, because Proxy calls readException
        // first and only then reads the int and the array.
        paramParcel2.writeNoException();
        paramParcel2.writeInt(paramInt1);
        paramParcel2.writeByteArray(paramByte);
        return true;
      case TRANSACTION_getChecksum: 
        // Reads the int, then the array, and writes back the result and the same array object
        // after getChecksum returns.
        paramParcel1.enforceInterface("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
        paramInt1 = paramParcel1.readInt();
        paramByte = paramParcel1.createByteArray();
        paramInt1 = getChecksum(paramInt1, paramByte);
        paramParcel2.writeNoException();
        paramParcel2.writeInt(paramInt1);
        paramParcel2.writeByteArray(paramByte);
        return true;
      case TRANSACTION_calculateMac: 
        paramParcel1.enforceInterface("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
        paramInt1 = paramParcel1.readInt();
        paramInt2 = paramParcel1.readInt();
        i = paramParcel1.readInt();
        paramByte = paramParcel1.createByteArray();
        // The second array is read inline, after the first, which keeps Parcel order. Only the
        // first array is written back, matching Proxy.calculateMac.
        paramInt1 = calculateMac(paramInt1, paramInt2, i, paramByte, paramParcel1.createByteArray());
        paramParcel2.writeNoException();
        paramParcel2.writeInt(paramInt1);
        paramParcel2.writeByteArray(paramByte);
        return true;
      case TRANSACTION_decryptBlock: 
        paramParcel1.enforceInterface("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
        paramInt1 = paramParcel1.readInt();
        paramInt2 = paramParcel1.readInt();
        i = paramParcel1.readInt();
        paramByte = paramParcel1.createByteArray();
        // Same layout as calculateMac: three ints, then two arrays, with only the first array
        // returned.
        paramInt1 = decryptBlock(paramInt1, paramInt2, i, paramByte, paramParcel1.createByteArray());
        paramParcel2.writeNoException();
        paramParcel2.writeInt(paramInt1);
        paramParcel2.writeByteArray(paramByte);
        return true;
      case TRANSACTION_verifyBlock: 
        paramParcel1.enforceInterface("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
        paramInt1 = paramParcel1.readInt();
        paramInt2 = paramParcel1.readInt();
        i = paramParcel1.readInt();
        paramByte = paramParcel1.createByteArray();
        // The second array is kept in a local because, unlike calculateMac and decryptBlock, it is
        // the one written back to the reply.
        byte[] arrayOfByte = paramParcel1.createByteArray();
        paramInt1 = verifyBlock(paramInt1, paramInt2, i, paramByte, arrayOfByte);
        paramParcel2.writeNoException();
        paramParcel2.writeInt(paramInt1);
        paramParcel2.writeByteArray(arrayOfByte);
        return true;
      case TRANSACTION_encryptBlock: 
        paramParcel1.enforceInterface("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
        paramInt1 = paramParcel1.readInt();
        paramInt2 = paramParcel1.readInt();
        i = paramParcel1.readInt();
        // encryptBlock is the only method with four ints, and they are read before the two arrays,
        // matching Proxy.encryptBlock.
        int i1 = paramParcel1.readInt();
        paramByte = paramParcel1.createByteArray();
        arrayOfByte = paramParcel1.createByteArray();
        paramInt1 = encryptBlock(paramInt1, paramInt2, i, i1, paramByte, arrayOfByte);
        paramParcel2.writeNoException();
        paramParcel2.writeInt(paramInt1);
        // Only the second array is returned, so the client's first array is left as it was.
        paramParcel2.writeByteArray(arrayOfByte);
        return true;
      case TRANSACTION_verifyMac: 
        paramParcel1.enforceInterface("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
        paramInt1 = paramParcel1.readInt();
        // Two ints, then two arrays; the second array is the one echoed back.
        i1 = paramParcel1.readInt();
        paramByte = paramParcel1.createByteArray();
        arrayOfByte = paramParcel1.createByteArray();
        paramInt1 = verifyMac(paramInt1, i1, paramByte, arrayOfByte);
        paramParcel2.writeNoException();
        paramParcel2.writeInt(paramInt1);
        paramParcel2.writeByteArray(arrayOfByte);
        return true;
      case TRANSACTION_exchangeKeys: 
        paramParcel1.enforceInterface("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
        paramInt1 = paramParcel1.readInt();
        paramByte = paramParcel1.createByteArray();
        arrayOfByte = paramParcel1.createByteArray();
        // The third array is kept separately because it alone goes into the reply, after the
        // status int.
        byte[] arrayOfByte1 = paramParcel1.createByteArray();
        paramInt1 = exchangeKeys(paramInt1, paramByte, arrayOfByte, arrayOfByte1);
        paramParcel2.writeNoException();
        paramParcel2.writeInt(paramInt1);
        paramParcel2.writeByteArray(arrayOfByte1);
        return true;
      case TRANSACTION_startPinEntry: 
        paramParcel1.enforceInterface("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
        // A leading int of 0 marks a null parcelable; the object is unmarshalled only when that
        // int is non-zero, mirroring what Proxy writes.
        SecureKeyParams secureKeyParams = null;
        if (paramParcel1.readInt() != 0) {
          secureKeyParams = SecureKeyParams.CREATOR.createFromParcel(paramParcel1);
        }
        // The listener binder is read after the params, which matches the order in
        // Proxy.startPinEntry.
        startPinEntry(secureKeyParams, PinPadListener.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        // The params are written back with flag 1, the Parcelable return-value flag, so any
        // changes made by startPinEntry reach the client's object. A 0 is sent when no params came
        // in.
        if (secureKeyParams != null)
        {
          paramParcel2.writeInt(1);
          secureKeyParams.writeToParcel(paramParcel2, 1);
        }
        else
        {
          paramParcel2.writeInt(0);
        }
        return true;
      case TRANSACTION_cancelOperation: 
        paramParcel1.enforceInterface("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
        // No arguments and no result: the reply carries only the exception header.
        cancelOperation();
        paramParcel2.writeNoException();
        return true;
      case TRANSACTION_updateDisplay: 
        paramParcel1.enforceInterface("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
        // Null handling and the write-back of the params follow the same pattern as startPinEntry,
        // but no listener is read.
        KeyDataParams keyDataParams = null;
        if (paramParcel1.readInt() != 0) {
          keyDataParams = KeyDataParams.CREATOR.createFromParcel(paramParcel1);
        }
        updateDisplay(keyDataParams);
        paramParcel2.writeNoException();
        if (keyDataParams != null)
        {
          paramParcel2.writeInt(1);
          keyDataParams.writeToParcel(paramParcel2, 1);
        }
        else
        {
          paramParcel2.writeInt(0);
        }
        return true;
      case TRANSACTION_encryptPin: 
        paramParcel1.enforceInterface("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
        paramByte = paramParcel1.createByteArray();
        // Reads in the order array, byte, array, int, int, which matches Proxy.encryptPin.
        byte paramByte1 = paramParcel1.readByte();
        arrayOfByte = paramParcel1.createByteArray();
        i1 = paramParcel1.readInt();
        paramInt2 = paramParcel1.readInt();
        paramInt1 = encryptPin(paramByte, paramByte1, arrayOfByte, i1, paramInt2);
        paramParcel2.writeNoException();
        paramParcel2.writeInt(paramInt1);
        // Both arrays are returned, first then second, in the order Proxy reads them.
        paramParcel2.writeByteArray(paramByte);
        paramParcel2.writeByteArray(arrayOfByte);
        return true;
      case TRANSACTION_verifyPin: 
        paramParcel1.enforceInterface("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
        paramByte = paramParcel1.createByteArray();
        paramByte1 = paramParcel1.readByte();
        arrayOfByte = paramParcel1.createByteArray();
        paramInt1 = paramParcel1.readInt();
        // The last int read serves as the fourth argument; only the status goes back and no array
        // is echoed.
        paramInt1 = verifyPin(paramByte, paramByte1, arrayOfByte, paramInt1);
        paramParcel2.writeNoException();
        paramParcel2.writeInt(paramInt1);
        return true;
      case TRANSACTION_queryInfo: 
        paramParcel1.enforceInterface("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
        // The string result is written after the exception header and is read back by
        // Proxy.queryInfo.
        String result = queryInfo(paramParcel1.readString());
        paramParcel2.writeNoException();
        paramParcel2.writeString(result);
        return true;
      case TRANSACTION_authorizeCard: 
        paramParcel1.enforceInterface("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
        paramByte = paramParcel1.createByteArray();
        paramByte1 = paramParcel1.readByte();
        // The string sits between the first byte and the last two, so its position must stay the
        // same on both sides.
        String str = paramParcel1.readString();
        byte paramByte2 = paramParcel1.readByte();
        byte paramByte3 = paramParcel1.readByte();
        paramInt1 = authorizeCard(paramByte, paramByte1, str, paramByte2, paramByte3);
        paramParcel2.writeNoException();
        paramParcel2.writeInt(paramInt1);
        return true;
      case TRANSACTION_registerListener: 
        paramParcel1.enforceInterface("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
        paramInt1 = paramParcel1.readInt();
        // Reads the int first and then the listener binder, matching Proxy.registerListener.
        paramInt1 = registerListener(paramInt1, PinPadListener.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(paramInt1);
        return true;
      case TRANSACTION_sendSecureCommand: 
        paramParcel1.enforceInterface("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
        paramByte1 = paramParcel1.readByte();
        paramByte = paramParcel1.createByteArray();
        // The command byte comes before the array, and the listener binder is last.
        paramInt1 = sendSecureCommand(paramByte1, paramByte, PinPadListener.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(paramInt1);
        return true;
      case TRANSACTION_setCallback: 
        paramParcel1.enforceInterface("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
        // The listener binder is the only argument read.
        paramInt1 = setCallback(PinPadListener.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(paramInt1);
        return true;
      }
    }
    
    /**
     * Client-side implementation: each method marshals its arguments, makes a blocking transact on
     * the remote binder, and unmarshals the results.
     */
    private static class Proxy
      implements PinPadOpt
    {
      /**
       * The binder handed to asInterface; every call from this proxy goes through it.
       */
      private IBinder remote;
      
      Proxy(IBinder paramIBinder)
      {
        remote = paramIBinder;
      }
      
      /**
       * Returns the wrapped binder, so this proxy can itself be written into another Parcel and
       * reach the same service.
       */
      @Override
      public IBinder asBinder()
      {
        return remote;
      }
      
      @Override
      public void cancelOperation()
        throws RemoteException
      {
        // Request and reply parcels come from the shared pool and go back to it in the finally
        // block, even when transact or readException throws.
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
          // Flags 0 make this a two-way call, so the thread blocks until the service has written
          // its reply.
          remote.transact(TRANSACTION_cancelOperation, localParcel1, localParcel2, 0);
          // If the service side recorded an exception in the reply header, it is rethrown here in
          // the caller.
          localParcel2.readException();
          return;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public int authorizeCard(byte[] paramArrayOfByte, byte paramByte1, String paramString, byte paramByte2, byte paramByte3)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
          // Write order must match the reads in Stub's authorizeCard case: array, byte, string,
          // byte, byte.
          localParcel1.writeByteArray(paramArrayOfByte);
          localParcel1.writeByte(paramByte1);
          localParcel1.writeString(paramString);
          localParcel1.writeByte(paramByte2);
          localParcel1.writeByte(paramByte3);
          remote.transact(TRANSACTION_authorizeCard, localParcel1, localParcel2, 0);
          localParcel2.readException();
          // Only the status int is read; the array the caller passed is not touched.
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public int calculateMac(int paramInt1, int paramInt2, int paramInt3, byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
          localParcel1.writeInt(paramInt1);
          localParcel1.writeInt(paramInt2);
          localParcel1.writeInt(paramInt3);
          localParcel1.writeByteArray(paramArrayOfByte1);
          localParcel1.writeByteArray(paramArrayOfByte2);
          remote.transact(TRANSACTION_calculateMac, localParcel1, localParcel2, 0);
          localParcel2.readException();
          paramInt1 = localParcel2.readInt();
          // readByteArray with an argument fills the caller's existing array instead of allocating
          // a new one, and Parcel throws a RuntimeException if the returned length differs from
          // it. An 8-byte buffer that comes back with 8 bytes is filled in place; if the service
          // sends 16 bytes, the call fails. Callers must therefore size the first array to what
          // the service returns.
          localParcel2.readByteArray(paramArrayOfByte1);
          return paramInt1;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public int decryptBlock(int paramInt1, int paramInt2, int paramInt3, byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
          localParcel1.writeInt(paramInt1);
          localParcel1.writeInt(paramInt2);
          localParcel1.writeInt(paramInt3);
          localParcel1.writeByteArray(paramArrayOfByte1);
          localParcel1.writeByteArray(paramArrayOfByte2);
          remote.transact(TRANSACTION_decryptBlock, localParcel1, localParcel2, 0);
          localParcel2.readException();
          paramInt1 = localParcel2.readInt();
          // Same in-place refill as calculateMac, so the first array's length must match the
          // returned data.
          localParcel2.readByteArray(paramArrayOfByte1);
          return paramInt1;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public int encryptBlock(int paramInt1, int paramInt2, int paramInt3, int paramInt4, byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
          localParcel1.writeInt(paramInt1);
          localParcel1.writeInt(paramInt2);
          localParcel1.writeInt(paramInt3);
          localParcel1.writeInt(paramInt4);
          localParcel1.writeByteArray(paramArrayOfByte1);
          localParcel1.writeByteArray(paramArrayOfByte2);
          remote.transact(TRANSACTION_encryptBlock, localParcel1, localParcel2, 0);
          localParcel2.readException();
          paramInt1 = localParcel2.readInt();
          // The second array, not the first, is refilled, matching the array Stub writes for
          // encryptBlock.
          localParcel2.readByteArray(paramArrayOfByte2);
          return paramInt1;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public int encryptPin(byte[] paramArrayOfByte1, byte paramByte, byte[] paramArrayOfByte2, int paramInt1, int paramInt2)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
          localParcel1.writeByteArray(paramArrayOfByte1);
          localParcel1.writeByte(paramByte);
          localParcel1.writeByteArray(paramArrayOfByte2);
          localParcel1.writeInt(paramInt1);
          localParcel1.writeInt(paramInt2);
          remote.transact(TRANSACTION_encryptPin, localParcel1, localParcel2, 0);
          localParcel2.readException();
          paramInt1 = localParcel2.readInt();
          // The two reads follow the Stub's write order, first array then second, and each array
          // needs a length equal to the bytes returned for it.
          localParcel2.readByteArray(paramArrayOfByte1);
          localParcel2.readByteArray(paramArrayOfByte2);
          return paramInt1;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public int exchangeKeys(int paramInt, byte[] paramArrayOfByte1, byte[] paramArrayOfByte2, byte[] paramArrayOfByte3)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
          localParcel1.writeInt(paramInt);
          localParcel1.writeByteArray(paramArrayOfByte1);
          localParcel1.writeByteArray(paramArrayOfByte2);
          localParcel1.writeByteArray(paramArrayOfByte3);
          remote.transact(TRANSACTION_exchangeKeys, localParcel1, localParcel2, 0);
          localParcel2.readException();
          paramInt = localParcel2.readInt();
          // Only the third array is refilled in place, so it must have the length the service
          // returns.
          localParcel2.readByteArray(paramArrayOfByte3);
          return paramInt;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public int getChecksum(int paramInt, byte[] paramArrayOfByte)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
          localParcel1.writeInt(paramInt);
          localParcel1.writeByteArray(paramArrayOfByte);
          remote.transact(TRANSACTION_getChecksum, localParcel1, localParcel2, 0);
          localParcel2.readException();
          paramInt = localParcel2.readInt();
          // The caller's single array is overwritten with the bytes the Stub echoed back.
          localParcel2.readByteArray(paramArrayOfByte);
          return paramInt;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public int getPinBlock(int paramInt1, int paramInt2, int paramInt3, byte[] paramArrayOfByte)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
          localParcel1.writeInt(paramInt1);
          localParcel1.writeInt(paramInt2);
          localParcel1.writeInt(paramInt3);
          localParcel1.writeByteArray(paramArrayOfByte);
          remote.transact(TRANSACTION_getPinBlock, localParcel1, localParcel2, 0);
          localParcel2.readException();
          paramInt1 = localParcel2.readInt();
          // The caller's array receives whatever the service left in it, filled in place as with
          // the other in-out buffers.
          localParcel2.readByteArray(paramArrayOfByte);
          return paramInt1;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public String queryInfo(String paramString)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
          localParcel1.writeString(paramString);
          remote.transact(TRANSACTION_queryInfo, localParcel1, localParcel2, 0);
          localParcel2.readException();
          // The reply string replaces the local parameter and is returned directly.
          paramString = localParcel2.readString();
          return paramString;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public int registerListener(int paramInt, PinPadListener paramPinPadListener)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
          localParcel1.writeInt(paramInt);
          // A null listener is sent as a null binder rather than causing an error in the proxy.
          localParcel1.writeStrongBinder(paramPinPadListener != null ? paramPinPadListener.asBinder() : null);
          remote.transact(TRANSACTION_registerListener, localParcel1, localParcel2, 0);
          localParcel2.readException();
          paramInt = localParcel2.readInt();
          return paramInt;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public int sendSecureCommand(byte paramByte, byte[] paramArrayOfByte, PinPadListener paramPinPadListener)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
          localParcel1.writeByte(paramByte);
          localParcel1.writeByteArray(paramArrayOfByte);
          // The listener binder goes last, after the command byte and the array.
          localParcel1.writeStrongBinder(paramPinPadListener != null ? paramPinPadListener.asBinder() : null);
          remote.transact(TRANSACTION_sendSecureCommand, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public int setCallback(PinPadListener paramPinPadListener)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
          // The listener's binder is the whole payload apart from the interface token.
          localParcel1.writeStrongBinder(paramPinPadListener != null ? paramPinPadListener.asBinder() : null);
          remote.transact(TRANSACTION_setCallback, localParcel1, localParcel2, 0);
          localParcel2.readException();
          int i = localParcel2.readInt();
          return i;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public void startPinEntry(SecureKeyParams paramSecureKeyParams, PinPadListener paramPinPadListener)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
          // Parcelables are tagged: 1 followed by the object's fields, or 0 for null. Stub reads
          // this tag to decide whether to unmarshal.
          if (paramSecureKeyParams != null)
          {
            localParcel1.writeInt(1);
            paramSecureKeyParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          localParcel1.writeStrongBinder(paramPinPadListener != null ? paramPinPadListener.asBinder() : null);
          remote.transact(TRANSACTION_startPinEntry, localParcel1, localParcel2, 0);
          localParcel2.readException();
          // The reply tag is non-zero only when the Stub had a non-null object, and that happens
          // only when a non-null object was sent. If params were sent, the tags are 1 out and 1
          // back, and the object is refreshed. If null was sent, the tags are 0 out and 0 back,
          // and this read is skipped.
          if (localParcel2.readInt() != 0) {
            paramSecureKeyParams.readFromParcel(localParcel2);
          }
          return;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public void updateDisplay(KeyDataParams paramKeyDataParams)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
          if (paramKeyDataParams != null)
          {
            localParcel1.writeInt(1);
            paramKeyDataParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          remote.transact(TRANSACTION_updateDisplay, localParcel1, localParcel2, 0);
          localParcel2.readException();
          if (localParcel2.readInt() != 0) {
            // The reply tag is non-zero only when a non-null params object was sent, so
            // readFromParcel runs only on an object that exists.
            paramKeyDataParams.readFromParcel(localParcel2);
          }
          return;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public int verifyBlock(int paramInt1, int paramInt2, int paramInt3, byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
          localParcel1.writeInt(paramInt1);
          localParcel1.writeInt(paramInt2);
          localParcel1.writeInt(paramInt3);
          localParcel1.writeByteArray(paramArrayOfByte1);
          localParcel1.writeByteArray(paramArrayOfByte2);
          remote.transact(TRANSACTION_verifyBlock, localParcel1, localParcel2, 0);
          localParcel2.readException();
          paramInt1 = localParcel2.readInt();
          // The second array is refilled in place, matching the array Stub writes for verifyBlock.
          localParcel2.readByteArray(paramArrayOfByte2);
          return paramInt1;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public int verifyMac(int paramInt1, int paramInt2, byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
          localParcel1.writeInt(paramInt1);
          localParcel1.writeInt(paramInt2);
          localParcel1.writeByteArray(paramArrayOfByte1);
          localParcel1.writeByteArray(paramArrayOfByte2);
          remote.transact(TRANSACTION_verifyMac, localParcel1, localParcel2, 0);
          localParcel2.readException();
          paramInt1 = localParcel2.readInt();
          // As in verifyBlock, the second array is the in-place output and must match the returned
          // length.
          localParcel2.readByteArray(paramArrayOfByte2);
          return paramInt1;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public int verifyPin(byte[] paramArrayOfByte1, byte paramByte, byte[] paramArrayOfByte2, int paramInt)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.sunmi.pay.hardware.aidl.pinpad.PinPadOpt");
          localParcel1.writeByteArray(paramArrayOfByte1);
          localParcel1.writeByte(paramByte);
          localParcel1.writeByteArray(paramArrayOfByte2);
          localParcel1.writeInt(paramInt);
          remote.transact(TRANSACTION_verifyPin, localParcel1, localParcel2, 0);
          localParcel2.readException();
          // Only the status int comes back; both arrays keep the contents the caller gave them.
          paramInt = localParcel2.readInt();
          return paramInt;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
    }
  }
}
