/*
 * Wraps a plain (Any?) -> Unit callback as a LiveData Observer, passing each changed value
 * straight to it.
 */
package com.ellerix.main.dv.fragment

import androidx.lifecycle.Observer

class LibraryVideoObserver(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function(value)
    }

    // Observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        return other is LibraryVideoObserver && function == other.function
    }

    /**
     * Hashes by the wrapped function so that equal observers also hash alike.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
