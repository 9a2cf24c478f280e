/*
 * Holds a single mutable public static int, boolRes01.
 */
package res;

public final class Bool {
	public static int boolRes01 = 2131034112;
}
