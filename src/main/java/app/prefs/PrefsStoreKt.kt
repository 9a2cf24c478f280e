/*
 * Builds a PrefsStore, using PRIVATE mode when the caller gives none.
 */
package app.prefs

import android.content.Context

fun createStore(context: Context,
                storeName: String,
                mode: PrefsMode = PrefsMode.PRIVATE): PrefsStore {
    return PrefsStore(context, storeName, mode)
}
