/*
 * Implements ReadOnlyProperty over a u6e5u6e0u6e1_2 owner and a NamedState, with companion helpers
 * whose signatures take the factory and return a ScopeRegistry or ScopeKey, or take a NamedState
 * to assign.
 */
package app.scope

import androidx.lifecycle.u6e5u6e0u6e1_2

import app.delegate.ReadOnlyProperty

import key.ScopeKey

import registry.ScopeRegistry

import state.NamedState

class ScopeFactory : ReadOnlyProperty<u6e5u6e0u6e1_2, NamedState> {

    // Static accessors on the factory; each one raises a NullPointerException.
    companion object {

        @JvmStatic
        fun registryOf(scopeFactory: ScopeFactory): ScopeRegistry {
            throw NullPointerException()
        }

        @JvmStatic
        fun keyOf(scopeFactory: ScopeFactory): ScopeKey {
            throw NullPointerException()
        }

        @JvmStatic
        fun assignScope(scopeFactory: ScopeFactory, namedState: NamedState) {
            throw NullPointerException()
        }
    }
}
