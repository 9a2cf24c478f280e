/*
 * Callback contract for a single-valued result: it receives a subscription handle, a success
 * value, or an error.
 */
package app.async;

import t3.Disposable;

public interface SingleObserver<T> {

    public abstract void onError(Throwable e);

    public abstract void onSubscribe(Disposable d);

    public abstract void onSuccess(T value);
}
