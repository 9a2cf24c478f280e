/*
 * Keeps an optional NamedState for a ViewModel's lifetime; when the ViewModel is cleared, it
 * closes the state if still open and then drops it.
 */
package app.scope

import androidx.lifecycle.ViewModel

import state.NamedState

class ScopeViewModel : ViewModel() {

    var scope: NamedState? = null

    override fun onCleared() {
        super.onCleared()
        if (scope?.isOpen() == true) {
            scope?.close()
            StringBuilder().append("Closing scope ").append(scope)
        }
        scope = null
    }
}
