/*
 * Banner adapter that builds each page as a full-size, center-cropped GifImageView, leaving the
 * binding of each item to subclasses.
 */
package com.ellerix.main.dv.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public abstract class MyGifBannerAdapter<T> extends BannerAdapter<T, MyGifBannerVH> {

    public MyGifBannerAdapter(List<T> datas) {
        super(datas);
    }

    @Override
    public MyGifBannerVH onCreateHolder(ViewGroup parent, int viewType) {
        // Each holder gets a new view created in code without layout inflation; MATCH_PARENT on
        // both sides fills the banner page.
        GifImageView imageView = new GifImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new MyGifBannerVH(imageView);
    }

}
