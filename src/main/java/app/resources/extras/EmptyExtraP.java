/*
 * Final class with no members; instances carry no state or behaviour.
 */
package app.resources.extras;

public final class EmptyExtraP {
}
