/*
 * Subclass of ShapeBlurView that keeps the two-argument layout constructor and passes every blur
 * call unchanged to the parent.
 */
package com.ellerix.main.dv.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import net.center.blurview.ShapeBlurView;

public class MyShapeBlurView extends ShapeBlurView {
    public MyShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void blur(Bitmap input, Bitmap output) {
        super.blur(input, output);
    }
}
