/*
 * Declares a public interface with no methods, constants or default behavior.
 */
package billing.logging;

public interface LogListener {
}
