/*
 * Holder for a banner page whose item view must itself be a GifImageView; the constructor casts it
 * and keeps it.
 */
package com.ellerix.main.dv.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import pl.droidsonroids.gif.GifImageView;

public class MyGifBannerVH extends RecyclerView.ViewHolder {
    public GifImageView imageView;

    public MyGifBannerVH(@NonNull View itemView) {
        super(itemView);
        imageView = (GifImageView) itemView;
    }

}
