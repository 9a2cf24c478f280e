/*
 * Empty final class; only its implicit public constructor exists, adding no behaviour.
 */
package app.resources.extras;

public final class EmptyExtraZ {
}
