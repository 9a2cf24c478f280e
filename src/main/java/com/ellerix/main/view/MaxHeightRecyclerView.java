/*
 * Caps a RecyclerView's height with a maxHeight value, read from the layout attribute in the
 * constructor or set on the public field. onMeasure turns the parent's height spec into an AT_MOST
 * spec no larger than that cap before normal measuring; a negative value leaves measuring
 * unchanged.
 */
package com.ellerix.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class MaxHeightRecyclerView extends RecyclerView {
    public int maxHeight = LinearLayout.LayoutParams.WRAP_CONTENT;

    public MaxHeightRecyclerView(Context context, AttributeSet attr) {
        this(context,attr,androidx.recyclerview.R.attr.recyclerViewStyle);
    }
    public MaxHeightRecyclerView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        if(attr==null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attr,
                com.ellerix.main.R.styleable.MaxHeightRecyclerView);
        // A missing attribute yields WRAP_CONTENT (-2), which onMeasure treats as no cap.
        maxHeight = typedArray.getDimensionPixelSize(com.ellerix.main.R.styleable.MaxHeightRecyclerView_maxHeight, LinearLayout.LayoutParams.WRAP_CONTENT);
        typedArray.recycle();
    }


    // Caps the measured height at maxHeight.
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height limit is kept, and AT_MOST lets the list shrink to its content
        // but never grow past maxHeight.
        if (maxHeight >= 0) {
            // With an EXACTLY 800 px parent and maxHeight 500, limit is 500; an UNSPECIFIED parent
            // gives maxHeight alone.
            int limit = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED
                    ? maxHeight : Math.min(maxHeight, MeasureSpec.getSize(heightSpec));
            heightSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
