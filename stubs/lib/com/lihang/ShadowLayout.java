package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for lihangleo's ShadowLayout (a JitPack library no registry serves): a plain
 * FrameLayout that draws no shadow.
 */
public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
