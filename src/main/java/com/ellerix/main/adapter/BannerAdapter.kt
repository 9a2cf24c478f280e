/*
 * Feeds BannerBean items to the banner library's image adapter. Each page is a full-size ImageView
 * created in onCreateHolder and filled from the item's drawable resource. A tap on the page opens
 * WebActivity with the item's url.
 */
package com.ellerix.main.adapter

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.ellerix.main.activity.WebActivity
import com.ellerix.main.model.BannerBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class BannerAdapter(val context: Context, list: List<BannerBean>) : BannerImageAdapter<BannerBean>(list) {

    override fun onBindView(holder: BannerImageHolder, data: BannerBean?, position: Int, size: Int) {
        // imageUrl is read as a drawable resource id, and the !! throws if the item or its
        // imageUrl is null.
        holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, data?.imageUrl!!))
        holder.itemView.setOnClickListener {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", data?.url)
            context.startActivity(intent)
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerImageHolder {
        val imageView = ImageView(parent!!.context)
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BannerImageHolder(imageView)
    }
}
