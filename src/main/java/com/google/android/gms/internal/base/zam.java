package com.google.android.gms.internal.base;

import u6e5u6e0u6e7.u6e5u6dfu6e6_2;

/**
 * Every instance passes the same fixed value, 10, to the superclass constructor.
 */
public final class zam extends u6e5u6dfu6e6_2 {
    public zam() {
        super(10);
    }
}
