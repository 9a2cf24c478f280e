/*
 * Shows a before/after comparison in which the overlay and lyBefore layers are clipped on either
 * side of a draggable divider, layDelimit. Touches that start left of the divider go wholly to
 * baseImg through dispatchTouchEvent. Drags on the divider reach onTouch, which moves the divider
 * and recomputes both clip rectangles. The init block reads the canScale and isBanner attributes
 * and calls initView, which inflates one of two layouts, binds the lateinit child views and builds
 * the animators; those views must be bound before any other member is used.
 */
package com.ellerix.main.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ellerix.main.R

import app.support.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import java.io.File
import java.io.FileOutputStream

/**
 * This view is the touch listener of its own divider, because initView registers it on layDelimit,
 * so onTouch only sees drags that begin on the divider.
 */
class ImageOverLayView(mContext: Context, mAttributeSet: AttributeSet) :
    ConstraintLayout(mContext, mAttributeSet), View.OnTouchListener {
    /**
     * Created lazily, so no scope exists until generateNewImageBackGround's listener fires with a
     * non-zero size.
     */
    private val scope by lazy { MainScope() }
    private lateinit var lay: ViewGroup
    lateinit var layDelimit: RelativeLayout
        private set
    private lateinit var newImg: ImageView
    private lateinit var baseImg: ImageView
    private lateinit var overlay: ConstraintLayout
    private lateinit var tvBefore: TextView
    lateinit var tvAfter: TextView
        private set
    private lateinit var lyBefore: ConstraintLayout
    private var scaleLocked = false
    /**
     * Optional gate checked at the start of every onTouch call; when it returns false the event is
     * consumed and the divider stays put. Null means dragging is always allowed.
     */
    var canTouchFun: (() -> Boolean)? = null
    /**
     * Decided once per gesture on ACTION_DOWN and reused for the MOVE and UP events that follow,
     * so a gesture never switches target midway.
     */
    private var touchOnLeft: Boolean = false
    var showBlock = true
    private lateinit var downAnim: ObjectAnimator
    private lateinit var upAnim: ObjectAnimator
    /**
     * downAnim's end listener starts upAnim only while this is 0.
     */
    private var phase = 0

    val baseImageView: ImageView
        get() = baseImg

    val newImageView: ImageView
        get() = newImg

    interface MoveCallBack

    fun getMoveCallBack(): MoveCallBack? = null

    fun setMoveCallBack(moveCallBack: MoveCallBack?) {
    }

    fun getTVBefore(): TextView = tvBefore

    init {
        // The TypedArray is recycled right after reading, so both values are copied out before
        // initView runs.
        val attributes: TypedArray =
            context.obtainStyledAttributes(mAttributeSet, R.styleable.ImageOverLayView)
        val canScale = attributes.getBoolean(R.styleable.ImageOverLayView_canScale, false)
        val isBanner = attributes.getBoolean(R.styleable.ImageOverLayView_isBanner, false)
        attributes.recycle()
        initView(canScale, isBanner)

    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        Log.d("ImageOverLayView", "dispatchTouchEvent: ev = $ev")
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // layDelimit.x is the divider's left edge (layout left plus translation) in this
            // view's coordinates, the same space as ev.x, so a touch on the divider itself counts
            // as right-hand.
            touchOnLeft = ev.x < layDelimit.x
        }
        // For a left-hand gesture, every event goes only to baseImg and is reported as consumed,
        // so no other child, including the divider, receives it.
        if (touchOnLeft) {
            baseImg.dispatchTouchEvent(ev)
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        canTouchFun?.run {
            if (!this.invoke()) {
                return@onTouch true
            }
        }
        // This is the horizontal slack between this view and an image, and half of it is the left
        // offset of an image centred in the view. A 1080 px view with a 1000 px image gives 80, so
        // a finger at rawX 500 maps to 460 inside the image.
        val baseParential = measuredWidth - baseImg.measuredWidth


        val tParential = measuredWidth - newImg.measuredWidth
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {

            }
            MotionEvent.ACTION_MOVE -> {
                val nParential = event.rawX.toInt() - tParential / 2
                val bParential = event.rawX.toInt() - baseParential / 2
                // The 10 px margins keep the clip edge off both sides; outside them the move is
                // ignored and the divider and clips keep their last values.
                if (nParential > 10 && bParential < width - 10) {//not out of border
                    // overlay keeps only the part right of the finger, from nParential to the full
                    // width of lay.
                    overlay.clipBounds =
                        Rect(
                            nParential,
                            0,
                            lay.measuredWidth,
                            lay.measuredHeight
                        )
                    // lyBefore keeps the complementary left part, up to bParential.
                    lyBefore.clipBounds =
                        Rect(
                            0,
                            0,
                            bParential,
                            lyBefore.measuredHeight
                        )
                    Log.e(
                        "ImageOverLayView",
                        "onTouch: baseImg meaureW = ${lay.measuredWidth} ,(${event.rawX.toInt()}),${lay.measuredWidth}"
                    )
                    // Centres the divider under the finger using the screen coordinate rawX;
                    // setting x changes the divider's translationX.
                    layDelimit.x = event.rawX - layDelimit.measuredWidth / 2
                }
            }
        }
        // Always consumes the event, so the divider's own onTouchEvent handling never runs.
        return true
    }

    /**
     * Only newImg's drawable changes; baseImg is set through baseImageView.
     */
    fun setImage(drawable: Drawable) {
        newImg.setImageDrawable(drawable)


    }


    fun generateNewImageBackGround() {
        // The listener stays registered, so the checkerboard is redrawn and the file rewritten on
        // every layout pass with a non-zero size, and each call adds one more listener.
        baseImg.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            Log.d(
                "ImageOverLayView",
                "addOnLayoutChangeListener baseImg.width = ${baseImg.width},baseImg.height = ${baseImg.height}"
            )

            // Before the first measure the size is 0, and createBitmap throws for zero dimensions,
            // so those passes are skipped.
            if (baseImg.width != 0 && baseImg.height != 0) {

                val bitmap = Bitmap.createBitmap(
                    baseImg.width,
                    baseImg.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                // The cell side is the longer side divided by 20 and truncated, so 800 x 600 gives
                // 40 px cells. The 22-cell loops then reach 880 px, beyond the bitmap, and the
                // canvas clips the excess, so the last cells of a row or column may be partial.
                val cellLength =
                    ((if (baseImg.width > baseImg.height) baseImg.width else baseImg.height) / 20f).toInt()
                val paint = Paint()
                paint.color = Color.WHITE
                paint.style = Paint.Style.FILL
                val greyColor = Color.rgb(225, 225, 225)
                // checkerboard of 22 x 22 cells, alternating white and grey
                var change = true
                var i = 0
                var top = 0
                var bottom = cellLength
                while (i < 22) {
                    var ii = 0
                    var left = 0
                    var right = cellLength
                    while (ii < 22) {
                        val blockItem = Rect(left, top, right, bottom)
                        paint.color = if (change) Color.WHITE else greyColor
                        change = !change
                        canvas.drawRect(blockItem, paint)
                        ii++
                        left = right
                        right += cellLength
                    }
                    // A row has an even number of cells, so change ends the row where it started;
                    // flipping it once more makes the next row start with the other colour, which
                    // gives a checkerboard rather than stripes.
                    change = !change
                    i++
                    top = bottom
                    bottom += cellLength
                }
                Log.d("ImageOverLayView", "generateNewImageBackGround: bitmap = $bitmap")

                // The checkerboard sits behind newImg and shows through transparent parts of the
                // new image.
                newImg.setBackgroundDrawable(BitmapDrawable(resources, bitmap))
                // The PNG is written on the IO dispatcher, off the main thread, and each save
                // overwrites the same cache file. PNG is lossless, so the quality argument 100 has
                // no effect.
                scope.launch(Dispatchers.IO) {
                    //save block background
                    FileOutputStream(
                        File(
                            context.cacheDir.toString() + "/block_background.png"
                        )
                    ).use { stream ->
                        bitmap.compress(
                            Bitmap.CompressFormat.PNG, 100,
                            stream
                        )
                    }
                    Logger.logDebug("ImageOverLayView", "save block background success!")

                }

            }

        }

    }


    /** Plays the divider's nudge once: right and back, then left and back. */
    fun startAnimator() {
        // The animators run translationX from 0, so a divider moved by dragging first jumps back
        // to its laid-out position.
        downAnim.start()
    }

    /**
     * The animators and their listeners use layDelimit, overlay, lyBefore and lay, so this must
     * run after those views are bound, as initView does. Each animator runs for 600 ms, moving 100
     * px out and back at constant speed.
     */
    fun initAnimators() {
        downAnim = ObjectAnimator.ofFloat(layDelimit, "translationX", 0f, 100f, 0f)
        upAnim = ObjectAnimator.ofFloat(layDelimit, "translationX", 0f, -100f, 0f)
        downAnim.duration = 600
        upAnim.duration = 600
        downAnim.interpolator = LinearInterpolator()
        upAnim.interpolator = LinearInterpolator()

        downAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // upAnim starts only after downAnim ends, which gives the right-then-left order.
                if (phase == 0) {
                    upAnim.start()
                }
            }
        })
        upAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Clip edges come from the divider's centre, its left edge x plus half its width.
                val nParential = layDelimit.x.toInt() + layDelimit.measuredWidth / 2
                overlay.clipBounds =
                    Rect(
                        nParential,
                        0,
                        lay.measuredWidth,
                        lay.measuredHeight
                    )
                lyBefore.clipBounds =
                    Rect(
                        0,
                        0,
                        layDelimit.x.toInt() + layDelimit.measuredWidth / 2,
                        lyBefore.measuredHeight
                    )
            }
        })
        // Each frame moves layDelimit, so both clips are recomputed on every frame to keep the
        // split under the divider.
        downAnim.addUpdateListener {
            val nParential = layDelimit.x.toInt() + layDelimit.measuredWidth / 2
            overlay.clipBounds =
                Rect(
                    nParential,
                    0,
                    lay.measuredWidth,
                    lay.measuredHeight
                )
            lyBefore.clipBounds =
                Rect(
                    0,
                    0,
                    layDelimit.x.toInt() + layDelimit.measuredWidth / 2,
                    lyBefore.measuredHeight
                )
        }
        upAnim.addUpdateListener {
            val nParential = layDelimit.x.toInt() + layDelimit.measuredWidth / 2
            overlay.clipBounds =
                Rect(
                    nParential,
                    0,
                    lay.measuredWidth,
                    lay.measuredHeight
                )
            lyBefore.clipBounds =
                Rect(
                    0,
                    0,
                    layDelimit.x.toInt() + layDelimit.measuredWidth / 2,
                    lyBefore.measuredHeight
                )
        }
    }

    /**
     * canScale picks the layout, and only the fixed layout gets the checkerboard. Views are looked
     * up before initAnimators because the animators and their listeners use them.
     */
    private fun initView(canScale: Boolean, isBanner: Boolean) {
        scaleLocked = !canScale
        val view = if (canScale) {
            LayoutInflater.from(context).inflate(R.layout.view_image_overlay, this)
        } else {
            LayoutInflater.from(context).inflate(R.layout.view_image_overlay_fixed, this)
        }
        lay = view.findViewById(R.id.lay)
        layDelimit = view.findViewById(R.id.layDelimit)
        newImg = view.findViewById(R.id.iv_new)
        baseImg = view.findViewById(R.id.iv_base)
        overlay = view.findViewById(R.id.overlay)
        tvBefore = view.findViewById(R.id.tv_before)
        tvAfter = view.findViewById(R.id.tv_after)
        lyBefore = view.findViewById(R.id.ly_before)
        initAnimators()

        layDelimit.setOnTouchListener(this)
        // Banner mode stretches the container and both images to the parent with FIT_XY, so both
        // images fill the same box whatever their aspect ratio and line up under the clips.
        if (isBanner) {
            setMatchParent(lay)
            setMatchParent(baseImg)
            setMatchParent(newImg)

            baseImg.scaleType = ImageView.ScaleType.FIT_XY
            newImg.scaleType = ImageView.ScaleType.FIT_XY
        }
        if (scaleLocked) {
            generateNewImageBackGround()
        }
    }

    /**
     * The cast requires the view's parent to be a ConstraintLayout. Reassigning the params
     * schedules a new layout pass so the change takes effect.
     */
    fun setMatchParent(view: View) {
        (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }.run {
            view.layoutParams = this
        }
    }


}
