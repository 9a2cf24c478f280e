/*
 * Declares a final, memberless class that nothing here can subclass or extend.
 */
package app.resources.marks;

public final class EmptyMarkH {
}
