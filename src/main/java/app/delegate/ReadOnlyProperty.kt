package app.delegate

import kotlin.reflect.KProperty

/**
 * Its operator getValue lets an implementation back a delegated property declared with `by`.
 */
public interface ReadOnlyProperty<in T, out V> {
    /**
     * Returns the value of the property for the given object.
     * @param thisRef the object for which the value is requested.
     * @param property the metadata for the property.
     * @return the property value.
     */
    public operator fun getValue(thisRef: T, property: KProperty<*>): V
}
