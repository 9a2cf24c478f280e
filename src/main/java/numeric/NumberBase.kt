/*
 * Empty open base class, extended by MathUtil, that declares no members.
 */
package numeric

open class NumberBase
