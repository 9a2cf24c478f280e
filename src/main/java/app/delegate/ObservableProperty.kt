package app.delegate

import kotlin.reflect.KProperty

/**
 * Implements the core logic of a property delegate for a read/write property that calls callback functions on changes.
 *
 * @param V the type of property value.
 * @param initialValue the initial value of the property.
 */
public abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
    /**
     * Changed only by setValue, and only when beforeChange returns true.
     */
    private var value = initialValue

    /**
     * The callback which is called before a property change.
     *
     * @param property the metadata for the property being modified.
     * @param oldValue the old value
     * @param newValue the new value
     * @return `true` if the value of the property can be changed to the new value, or `false` if the new value should be rejected.
     */
    public open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    /**
     * The callback which is called after the change of the property is made.
     *
     * @param property the metadata for the property being modified.
     * @param oldValue the value of the property before the change.
     * @param newValue the new value of the property after the change.
     */
    public open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V): Unit {}

    public override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    public override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // A false result leaves the stored value unchanged and skips afterChange.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        // The new value is already stored here, so reading the property inside afterChange returns
        // newValue.
        afterChange(property, oldValue, value)
    }
}
