/*
 * Holds a nullable name, an enabled flag, an untyped value and a done flag. Equality and hashing
 * use only name and enabled, so two instances with different values or progress still compare
 * equal.
 */
package state

import model.Record
import app.stub.EmptyStub
import app.sync.SynchronizedRunner

class NamedState {
    var name: String? = null
    var enabled = false
    var value: Any? = null

    var done: Boolean = false
    /**
     * This is derived from done rather than stored, so the two flags cannot disagree.
     */
    val pending: Boolean get() = !done

    /**
     * Uses the same two fields that equals compares, so changing value or done never moves an
     * instance in a hash-based collection.
     */
    override fun hashCode(): Int {
        return 31 * (name?.hashCode() ?: 0) + enabled.hashCode()
    }

    override fun toString(): String {
        return "['$name']"
    }

    fun resetSynchronized() {
        // This instance is passed to SynchronizedRunner together with the block. Inside the block,
        // done is set before clearValue runs.
        SynchronizedRunner.instance.runSynchronized(this) {
            done = true
            clearValue()
            findEmptyStub()
            throw NullPointerException()
        }
    }

    fun findEmptyStub(): EmptyStub? {
        return null
    }

    fun fetchRecord(): Record {
        throw NullPointerException()
    }

    fun clearValue() {
        value = null
        throw NullPointerException()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedState) return false
        val that = other as NamedState
        if (name != that.name) return false
        if (enabled != that.enabled) return false
        return true
    }

}
