/*
 * Defines a Binder interface with one call, notify, that hands two strings, an int and a
 * Notification to another component. Stub.asInterface returns the in-process implementation when
 * the binder has one registered under DESCRIPTOR, and otherwise wraps the binder in a Proxy. The
 * Proxy packs the arguments into a Parcel after the DESCRIPTOR token and sends them without
 * waiting for a reply.
 */
package app.sidechannel;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {
	/**
	 * The replace turns each '$' into '.', giving the token that Proxy writes first and that
	 * queryLocalInterface matches; the receiving side must use the same string.
	 */
	public static final String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    static class ParcelHelper {
        public static void writeParcelable(Parcel parcel, Parcelable parcelable, int i) {
            NotificationSideChannel.ParcelHelper.writeParcelableValue(parcel, parcelable, i);
        }

        // Writes a presence marker (1 or 0) followed by the parcelable's data
        public static <T extends Parcelable> void writeParcelableValue(Parcel parcel, T t, int i) {
            if (t != null) {
                parcel.writeInt(1);
                t.writeToParcel(parcel, i);
            } else {
                // Only the 0 is written for null, so the reader must check the marker before it
                // unparcels anything.
                parcel.writeInt(0);
            }
        }
    }

    public static abstract class Stub extends Binder implements NotificationSideChannel {
        public static NotificationSideChannel asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(NotificationSideChannel.DESCRIPTOR);
            if (iInterface != null && (iInterface instanceof NotificationSideChannel)) {
                return (NotificationSideChannel) iInterface;
            }
            // Each call with a remote binder builds a new Proxy; nothing here caches it.
            return new Stub.Proxy(iBinder);
        }

        public static class Proxy implements NotificationSideChannel {
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
			public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
			public void notify(String str, int i, String str1, Notification notification) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(NotificationSideChannel.DESCRIPTOR);
                    parcel.writeString(str);
                    parcel.writeInt(i);
                    parcel.writeString(str1);
                    NotificationSideChannel.ParcelHelper.writeParcelable(parcel, notification, 0);
                    // Flag 1 is IBinder.FLAG_ONEWAY, so the reply parcel is null and the call
                    // returns without waiting for the other side.
                    this.mRemote.transact(1, parcel, null, 1);
                } finally {
                    parcel.recycle();
                }
            }
        }
    }

    void notify(String str, int i, String str1, Notification notification) throws RemoteException;
}
