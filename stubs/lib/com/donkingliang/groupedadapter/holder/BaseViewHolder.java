package com.donkingliang.groupedadapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for GroupedRecyclerViewAdapter's holder (see its adapter): a plain view holder. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
