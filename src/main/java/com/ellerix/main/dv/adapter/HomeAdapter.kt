/*
 * Lists Template images, each loaded with Glide and started automatically when the result is a GIF
 * or, on API 28 and up, an AnimatedImageDrawable. An optional footer row can follow the last item.
 * showFooter adds one position at the end, and getItemCount, getItemViewType and isFooter all
 * treat itemCount - 1 as the footer. onCreateViewHolder picks FooterViewHolder or FormatVH by view
 * type. loadDrawableFlag is checked on each bind: while it is true the image loads, and while it
 * is false any Glide request on the row is cleared. Item taps report holder.layoutPosition to cb.
 */
package com.ellerix.main.dv.adapter

import android.content.Context
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.ellerix.main.R
import com.ellerix.main.dv.bean.Template

import com.bumptech.glide.load.resource.gif.GifDrawable

import app.bean.AppLogger

import java.util.concurrent.atomic.AtomicBoolean

class HomeAdapter(
    val context: Context,
    val list: List<Template>,
    private val cb: (position: Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var showFooter: Boolean = false
    /**
     * Read only at bind time, so flipping it affects a row only when that row is bound again.
     */
    val loadDrawableFlag = AtomicBoolean(true)

    private fun loadWebP(iv: ImageView, path: String, playFlag: Boolean) {
        // A CustomViewTarget is used so the drawable can be inspected and started after it is set,
        // not only shown.
        Glide.with(iv).load(path).into(object : CustomViewTarget<ImageView, Drawable>(iv) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                iv.setImageDrawable(errorDrawable)
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                // Runs when Glide clears the request, for example through the clear call in
                // onBindViewHolder, and puts back the placeholder.
                iv.setImageDrawable(placeholder)
            }
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                iv.setImageDrawable(resource)
                // Animation starts only when playFlag is set, and the isRunning check keeps a
                // running animation from being started again.
                if (resource is GifDrawable && playFlag) {
                    if (!resource.isRunning) {
                        resource.start()
                    }
                }
                // AnimatedImageDrawable exists only from API 28 (P), so the check guards the type
                // test on older devices.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (resource is AnimatedImageDrawable) {
                        iv.setImageDrawable(resource)
                        if (playFlag && !resource.isRunning) {
                            resource.start()
                        }
                    }
                }
            }
        })
    }

    override fun getItemCount(): Int {
        // An empty list gives 0 even with showFooter, so a footer never shows alone. Example: with
        // 10 templates and the footer on, there are 11 rows and position 10 is the footer.
        return if (list.isEmpty()) {
            0
        } else {
            if (showFooter) {
                list.size + 1
            } else {
                list.size
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        var type = TYPE_ITEM
        if (showFooter) {
            // The last position is the footer only while showFooter is true; otherwise every
            // position is an item.
            if (position == itemCount - 1) {
                type = TYPE_FOOTER
            }
        }
        AppLogger.log(TAG, "getItemViewType position =${position},type = ${type}")
        return type
    }

    fun isFooter(position: Int): Boolean {
        return showFooter && position == itemCount - 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer holders are not bound, so the footer keeps the text from its layout.
        if (holder is FormatVH) {
            val image = list[position].image
            holder.itemView.setOnClickListener {
                // layoutPosition is read at tap time, so cb gets the row's current position.
                cb(holder.layoutPosition)
            }
            if (loadDrawableFlag.get()) {
                loadWebP(holder.ivPic, image, true)
            } else {
                Glide.with(holder.ivPic).clear(holder.ivPic)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == TYPE_FOOTER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.template_item_footer, parent, false)
            viewHolder = FooterViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.template_item, parent, false)
            viewHolder = FormatVH(view)
        }
        return viewHolder
    }

    inner class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvFoot: TextView = view.findViewById(R.id.footer_text)
    }

    inner class FormatVH(view: View) : RecyclerView.ViewHolder(view) {
        val ivPic: ImageView = view.findViewById(R.id.iv_pic)
    }

    companion object {
        private const val TAG = "HomeAdapter"
        private const val TYPE_ITEM = 0
        private const val TYPE_FOOTER = 1
    }
}
