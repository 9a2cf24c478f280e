/*
 * Declares a final class that has no members beyond the implicit constructor.
 */
package com.google.common.io;

public final class u6e5u6dfu6e0_2 {
}
