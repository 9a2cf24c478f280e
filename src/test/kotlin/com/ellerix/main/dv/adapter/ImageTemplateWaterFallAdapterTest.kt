/*
 * Binds three template cards and checks each card's picture height against the item width. A 600
 * by 800 template keeps its ratio. A template with zero height, or with no size at all, falls back
 * to 1.2 times the width. Tapping a card passes its position to the callback.
 */
package com.ellerix.main.dv.adapter

import android.app.Application
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.ellerix.main.R
import com.ellerix.main.dv.bean.ImageTemplateBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Text to image templates: each card takes its picture's ratio, and a tap hands back its row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageTemplateWaterFallAdapterTest {
    /**
     * Wrapping the application in the app theme lets the inflated card layouts resolve their
     * themed attributes.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private fun template(w: Int?, h: Int?) = ImageTemplateBean().apply {
        width = w
        height = h
        image = "http://127.0.0.1/t.png"
    }

    @Test
    fun cardsKeepThePictureRatioOrFallBackWhenItHasNoSize() {
        val list = listOf(template(600, 800), template(600, 0), template(null, null))
        val tapped = mutableListOf<Int>()
        val adapter = ImageTemplateWaterFallAdapter(list) { tapped += it }
        val parent = FrameLayout(context)
        val cards = list.indices.map { i -> adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, i) } }
        val width = context.resources.getDimensionPixelOffset(R.dimen.image_template_item_width)

        // 600 divided by 800 is 0.75, so the height is the width divided by 0.75; a width of 300
        // px gives 400 px.
        assertEquals((width / 0.75).toInt(), cards[0].binding.ivPic.layoutParams.height)
        // No height, or no size at all, gives a card 1.2 times as high as it is wide.
        assertEquals((width * 1.2).toInt(), cards[1].binding.ivPic.layoutParams.height)
        assertEquals((width * 1.2).toInt(), cards[2].binding.ivPic.layoutParams.height)
        // The width stays the item dimension even when the template has no size.
        assertEquals(width, cards[2].binding.ivPic.layoutParams.width)

        cards[1].itemView.performClick()
        assertEquals(listOf(1), tapped)
    }
}
