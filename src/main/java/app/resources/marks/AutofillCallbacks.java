/*
 * Casts any object to AutofillCallback; null passes through, and any other type throws
 * ClassCastException.
 */
package app.resources.marks;

import android.view.autofill.AutofillManager.AutofillCallback;

public final class AutofillCallbacks {

    public static AutofillCallback toAutofillCallback(Object any) {
        return (AutofillCallback) any;
    }
}
