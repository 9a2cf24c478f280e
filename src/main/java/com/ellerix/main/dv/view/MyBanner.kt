/*
 * Wraps a full-size ViewPager2 in a FrameLayout and moves it forward on a main-thread Handler
 * timer, going from the last page back to the first. Touch pauses and resumes auto-play. Once
 * bindLifecycle is called, resume and pause events do the same, and destroy also clears the
 * adapter. Indicators receive page events through registered callbacks. bindIndicator sizes the
 * indicator from the adapter, so setAdapter must be called before it.
 */
package com.ellerix.main.dv.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class MyBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    val viewPager2 = ViewPager2(context).apply {
        layoutParams = LayoutParams(-1, -1)
    }
    private var isAutoPlaying = true
    private var interval = 4000L
    private val handler = Handler(Looper.getMainLooper())

    // 自动播放时切到下一页，并按间隔持续重新投递
    private val autoPlayRunnable = object : Runnable {
        override fun run(){

            if(isAutoPlaying){
                val adapter = viewPager2.adapter
                if (adapter != null && adapter.itemCount > 0){
                    val currentItem = viewPager2.currentItem

                    // The modulo wraps back to page 0 after the last page: with 5 items, page 4
                    // goes to page 0.
                    val nextItem = (currentItem + 1) % adapter.itemCount

                    viewPager2.setCurrentItem(nextItem, true)
                }
            }
            // Reposts even when the adapter is missing or empty, so paging begins once items
            // arrive without another call to startAutoPlay.
            handler.postDelayed(this, interval)
        }
    }


    init {
        addView(viewPager2)

    }

    /**
     * Reacting at dispatch level pauses auto-play on any touch inside the banner, including
     * touches that the pages consume.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when(ev?.action){
            MotionEvent.ACTION_DOWN -> stopAutoPlay()
            MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL,MotionEvent.ACTION_OUTSIDE -> startAutoPlay()

        }
        return super.dispatchTouchEvent(ev)
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        viewPager2.adapter = adapter
    }

    fun setIndicator(indicator: CustomLineIndicator){
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Page events reach the indicator only while an adapter is attached, so nothing is
                // forwarded after ON_DESTROY has cleared it.
                if (viewPager2.adapter != null){
                    indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            }

            override fun onPageSelected(position: Int) {
                if(viewPager2.adapter != null){
                    indicator.selectPosition(position)
                }
            }
        })
    }

    fun bindLifecycle(lifecycle: Lifecycle): MyBanner{
        lifecycle.addObserver(object : LifecycleEventObserver{
            override fun onStateChanged( source: LifecycleOwner,  event: Lifecycle.Event) {
                when(event){
                    Lifecycle.Event.ON_RESUME -> startAutoPlay()
                    Lifecycle.Event.ON_PAUSE -> stopAutoPlay()
                    // On destroy, this stops the timer, drops the adapter and removes this
                    // observer from the lifecycle.
                    Lifecycle.Event.ON_DESTROY-> {
                        stopAutoPlay()
                        viewPager2.adapter = null
                        lifecycle.removeObserver(this)
                    }
                    else ->{

                    }
                }
            }
        })

        return this
    }

    // 添加自定义的页面回调
    fun addPageCallback(listener: ViewPager2.OnPageChangeCallback){
        viewPager2.registerOnPageChangeCallback(listener)
    }

    fun bindIndicator(indicator: CustomLineIndicator,realItemCount: Int){
        val adapter = viewPager2.adapter
        if(adapter != null){
            if(realItemCount > 0){
                // A positive realItemCount goes to configure with true, and otherwise the
                // adapter's current item count sets the size. With no adapter, neither step runs,
                // but the callback is still registered.
                indicator.configure(true, realItemCount)
            } else {
                indicator.setIndicatorSize(adapter.itemCount)
            }
        }

        viewPager2.registerOnPageChangeCallback( IndicatorPageCallback(indicator))
    }


    fun setInterval(time: Long): MyBanner{
        // A tick that is already scheduled keeps its old delay, and the new interval applies from
        // the next post.
        interval = time
        return this
    }


    fun startAutoPlay(): MyBanner{
        isAutoPlaying = true
        // Removing the pending post first keeps only one in the queue, so repeated starts from
        // each touch-up or resume don't make paging faster.
        handler.removeCallbacks(autoPlayRunnable)
        handler.postDelayed(autoPlayRunnable,interval)
        return this
    }


    fun stopAutoPlay(): MyBanner{
        isAutoPlaying = false
        handler.removeCallbacks(autoPlayRunnable)
        return this;
    }
}
