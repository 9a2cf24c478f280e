/*
 * Source contract whose only method attaches a SingleObserver to receive its result.
 */
package app.async;

public interface SingleSource<T> {

    public abstract void subscribe(SingleObserver<? super T> observer);
}
