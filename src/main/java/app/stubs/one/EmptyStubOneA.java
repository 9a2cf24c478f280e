/*
 * Declares an empty final class whose only constructor is the implicit one.
 */
package app.stubs.one;

public final class EmptyStubOneA {
}
