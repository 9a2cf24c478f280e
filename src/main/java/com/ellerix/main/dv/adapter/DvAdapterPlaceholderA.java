/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.ellerix.main.dv.adapter;

public final class DvAdapterPlaceholderA {
}
