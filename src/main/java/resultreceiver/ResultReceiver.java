/*
 * Carries a callback across processes as a Parcelable: writing it stores a binder, and reading it
 * back wraps that binder through ResultCallback.Stub.asInterface. A call to send on the local
 * ResultStub ends in onReceiveResult, which subclasses override to handle the result.
 */
package resultreceiver;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

public class ResultReceiver implements Parcelable {

	public final boolean mLocalOnly;
    public final Handler mHandler;

    public ResultCallback mReceiver;


	public class ResultStub extends ResultCallback.Stub {
		@Override
		public void send(int resultCode, Bundle resultData) {
			// Posting moves delivery to the handler's thread; without a handler, onReceiveResult
			// runs on the thread that called send.
			if (mHandler != null) {
				mHandler.post(new ResultRunnable(resultCode, resultData));
			} else {
				ResultReceiver.this.onReceiveResult(resultCode, resultData);
			}
		}
	}

	public class ResultRunnable implements Runnable {
		public final int _mResultCode;
		public final Bundle _mResultData;

		public ResultRunnable(int resultCode, Bundle resultData) {
			_mResultCode = resultCode;
			_mResultData = resultData;
		}

		@Override
		public void run() {
			ResultReceiver.this.onReceiveResult(_mResultCode, _mResultData);
		}
	}

	public void onReceiveResult(int resultCode, Bundle resultData) {
	}

	/**
	 * Keeping the incoming binder means writing this object again forwards the same callback
	 * instead of making a new ResultStub.
	 */
	public ResultReceiver(final Parcel in) {
        mLocalOnly = false;
        mHandler = null;
        mReceiver = ResultCallback.Stub.asInterface(in.readStrongBinder());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel pDest, int pFlags) {
        // The lock makes concurrent writes create at most one ResultStub and share its binder.
        synchronized (this) {
            if (mReceiver == null) {
                mReceiver = new ResultStub();
            }
            pDest.writeStrongBinder(mReceiver.asBinder());
        }
	}

	public static final Parcelable.Creator<ResultReceiver> CREATOR = 
            new Parcelable.Creator<ResultReceiver>() {

        @Override
		public ResultReceiver createFromParcel(Parcel in) {
            return new ResultReceiver(in);
        }

        @Override
		public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };
}
