/*
 * Defines a two-method logging interface over Android Binder: log sends a string and logEnable
 * returns a flag. Stub is the receiving side, decoding transaction codes 1 and 2 into calls on a
 * subclass; Proxy is the sending side, writing the interface token and arguments into a Parcel and
 * calling transact. asInterface picks between them, and a process-wide default set once serves
 * Proxy calls whose transact returns false.
 */
package com.briririo.logger;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBriririoLog extends IInterface {

    abstract class Stub extends Binder implements IBriririoLog {
        private static final String DESCRIPTOR = "com.briririo.logger.IBriririoLog";
        static final int TRANSACTION_log = 1;
        static final int TRANSACTION_logEnable = 2;

        /**
         * Registering this object under the descriptor lets queryLocalInterface in asInterface
         * return it directly for same-process callers, skipping Parcel marshalling.
         */
        public Stub() {
            this.attachInterface(this, "com.briririo.logger.IBriririoLog");
        }

        public IBinder asBinder() {
            return this;
        }

        public static IBriririoLog asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.briririo.logger.IBriririoLog");
                // A local hit that is an IBriririoLog is returned as is; any other binder, such as
                // one from another process, is wrapped in a new Proxy on every call.
                return (IBriririoLog) (iin != null && iin instanceof IBriririoLog ? (IBriririoLog) iin : new Proxy(obj));
            }
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // Checks the token Proxy writes first; the string argument is read only after
                    // it, matching Proxy's write order.
                    data.enforceInterface("com.briririo.logger.IBriririoLog");
                    this.log(data.readString());
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.briririo.logger.IBriririoLog");
                    boolean _result = this.logEnable();
                    reply.writeNoException();
                    // The boolean travels as an int, 1 or 0, which Proxy.logEnable turns back into
                    // true for any non-zero value.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case 1598968902:
                    // This code reads nothing from data and replies with the descriptor alone.
                    reply.writeString("com.briririo.logger.IBriririoLog");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IBriririoLog {
            /**
             * Static, so one fallback is shared by every Proxy; it is written only through
             * setDefaultImpl.
             */
            public static IBriririoLog sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.briririo.logger.IBriririoLog";
            }

            public void log(String log) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.briririo.logger.IBriririoLog");
                    _data.writeString(log);
                    // Flags 0 makes a blocking call that waits for the reply. A false return with
                    // a default set hands the same string to the default instead of reading the
                    // reply.
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    if (!_status && IBriririoLog.Stub.getDefaultImpl() != null) {
                        IBriririoLog.Stub.getDefaultImpl().log(log);
                        return;
                    }

                    // Rethrows an exception recorded by the receiving side; on success it consumes
                    // the marker written by writeNoException.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public boolean logEnable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                // Both labelled breaks lead to the single return, after the finally block has
                // recycled both parcels; the labels only choose whether _result came from the
                // default or from the reply.
                remoteResult:
                {
                    defaultResult:
                    {
                        try {
                            _data.writeInterfaceToken("com.briririo.logger.IBriririoLog");
                            boolean _status = this.mRemote.transact(2, _data, _reply, 0);
                            if (!_status && IBriririoLog.Stub.getDefaultImpl() != null) {
                                _result = IBriririoLog.Stub.getDefaultImpl().logEnable();
                                break defaultResult;
                            }

                            _reply.readException();
                            _result = _reply.readInt() != 0;
                            break remoteResult;
                        } finally {
                            _reply.recycle();
                            _data.recycle();
                        }
                    }
                }

                return _result;
            }
        }

        public static boolean setDefaultImpl(IBriririoLog impl) {
            // A second call throws once a default is in place; a null impl returns false and
            // leaves the slot empty, so a later call can still set it.
            if (IBriririoLog.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                IBriririoLog.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }

            return false;
        }

        public static IBriririoLog getDefaultImpl() {
            return IBriririoLog.Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op implementation: log discards its input, logEnable reports false and asBinder returns
     * null.
     */
    class Default implements IBriririoLog {

        @Override
        public void log(String log) throws RemoteException {

        }

        @Override
        public boolean logEnable() throws RemoteException {
            return false;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    void log(String log) throws RemoteException;

    boolean logEnable() throws RemoteException;
}
