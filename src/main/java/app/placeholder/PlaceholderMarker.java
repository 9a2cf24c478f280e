/*
 * Declares an empty final marker class that holds no state.
 */
package app.placeholder;

public final class PlaceholderMarker {
}
