/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.ellerix.main.dv.activity;

public final class DvActivityPlaceholder {
}
