package com.arc.fast.view.rounded;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for arc-fast's RoundedImageView (its library is not served): a plain image view that
 * does not round its corners.
 */
public class RoundedImageView extends AppCompatImageView {
    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
