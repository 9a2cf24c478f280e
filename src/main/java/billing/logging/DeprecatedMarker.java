/*
 * Declares an empty interface, marked deprecated, that requires nothing of implementers.
 */
package billing.logging;

@Deprecated
public interface DeprecatedMarker {}
