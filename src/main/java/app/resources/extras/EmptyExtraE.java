/*
 * Declares an empty final class whose only constructor is the implicit one.
 */
package app.resources.extras;

public final class EmptyExtraE {
}
