/*
 * Shows a picture under a resizable crop box and lets the user drag the box edges, pan the picture
 * and pinch-zoom it. setBitmapResource resizes the picture to fit three quarters of the screen
 * width by half its height. onSizeChanged then centers the picture in the view and makes the box,
 * its bounds and the reference rect initClipRect equal to the picture's rect. Touch moves edit
 * clipAnimRect and bitmapRect in place; on release the picture is pushed back to cover
 * initClipRect, then box and picture are recentred and scaled together so the box fits clipBounds,
 * and the edge hit areas are rebuilt. One Matrix is reused as scratch for every scale step, and
 * onDraw paints the picture, a dim frame, a grid and corner marks from the two rects.
 */
package com.example.miaow.picture.clip.view

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import extension.checkLowerBound
import extension.checkUpperBound
import kotlin.math.max
import kotlin.math.min

/**
 * All state lives in the fields below and is read by onDraw, so each change to the rects must be
 * followed by an invalidate, which onTouchEvent issues at the end of every event.
 */
class PictureClipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(
    context, attrs, defStyleAttr
) {

    /** 控件宽度 */
    private var viewWidth: Int = 0

    /** 控件高度 */
    private var viewHeight: Int = 0
    /**
     * Size in pixels of the already-scaled bitmap; computeBitmapRect centers a rect of this size
     * in the view, so these must be set by setBitmapResource before the first layout.
     */
    private var bitmapWidth: Int = 0
    private var bitmapHeight: Int = 0
    /**
     * Both are lateinit and read in onSizeChanged and onDraw, so setBitmapResource must run before
     * the view is laid out or drawn, or an UninitializedPropertyAccessException is thrown; both
     * end up holding the same scaled bitmap instance.
     */
    private lateinit var orgBitmap: Bitmap
    private lateinit var bitmap: Bitmap
    /**
     * Which box edges follow the finger in the current gesture. They are set only on ACTION_DOWN
     * from the handle hit tests, so at a corner one horizontal and one vertical edge can be active
     * together. resetDragFlags clears them on release.
     */
    private var dragLeft: Boolean = false
    private var dragTop: Boolean = false
    private var dragRight: Boolean = false
    private var dragBottom: Boolean = false
    /**
     * Set once the picture starts panning; isScaling is set by the pinch listener and blocks all
     * move handling until the finger lifts.
     */
    private var isBitmapDrag: Boolean = false
    private var isScaling: Boolean = false
    /**
     * Previous pointer position for panning: set on ACTION_DOWN, then overwritten after each pan
     * step so every offset uses only the movement since the last event.
     */
    private var downX: Float = 0f
    private var downY: Float = 0f
    /**
     * Pointer position from ACTION_DOWN, refreshed on each resize move in the fixed-ratio modes.
     */
    private var lastX: Float = 0f
    private var lastY: Float = 0f
    /**
     * Box size captured at ACTION_DOWN.
     */
    private var downClipWidth: Float = 0f
    private var downClipHeight: Float = 0f
    /**
     * Scratch matrix shared by every scale step. Each use calls setScale, which replaces the whole
     * matrix, so no scale carries over between steps; mapRect then rewrites the target rect in
     * place.
     */
    private val drawMatrix = Matrix()
    /**
     * Screen rect the whole bitmap is stretched into by onDraw; panning offsets it and zooming
     * maps it, so its width relative to orgBitmapRect is the current zoom.
     */
    private val bitmapRect = RectF()
    /**
     * Rect of the unzoomed bitmap centered in the view; onScale divides by its width to get the
     * current zoom.
     */
    private val orgBitmapRect = RectF()
    /**
     * Shared by the dim frame and the white lines; onDraw sets its color before each group.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 初始裁剪区域矩形
     */
    private val initClipRect = RectF()

    /** 裁剪区域矩形 */
    private val clipBounds = RectF()
    /**
     * Touch targets, one per box edge, each a band 150 px across centered on its edge and reaching
     * 75 px past both ends. Only computeHandles rebuilds them, so during a drag they still
     * describe the box as it was when the gesture began.
     */
    private val leftHandle = RectF()
    private val topHandle = RectF()
    private val rightHandle = RectF()
    private val bottomHandle = RectF()
    /**
     * Aspect mode, compared by string value in onTouchEvent against the companion constants; an
     * unknown string leaves the box as the edge drag shaped it.
     */
    var mode = MODE_CLIP_FREEDOM
    private val typeClip1To1 = 1
    private val typeClip2To3 = 2
    private val typeClip3To2 = 3
    private val typeClip3To4 = 4
    private val typeClip4To3 = 5
    private val typeClip9To16 = 6
    private val typeClip16To9 = 7
    private val typeClipFreedom = 8
    private val gridDivisions = 3
    private val gridLineWidth = 2

    /**
     * Resizes the bitmap to the screen-based limits and stores it. The view rects are built only
     * in onSizeChanged, so a call after layout changes the drawn pixels but not bitmapRect or the
     * box.
     */
    fun setBitmapResource(bitmap: Bitmap) {
        this.bitmap = scaleBitmap(bitmap)
        this.orgBitmap = this.bitmap
        this.bitmapWidth = this.bitmap.width
        this.bitmapHeight = this.bitmap.height
        postInvalidate()
    }

    /**
     * Runs on every size change, and the order matters: computeBitmapRect replaces clipAnimRect,
     * and computeHandles derives the hit areas from that new box, so the handles must be built
     * last.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        computeBitmapRect()
        computeOrgBitmapRect()
        computeHandles()
    }

    /**
     * Draw order sets the layering: the bitmap first, then the dim frame, grid, border and corner
     * marks on top, all placed from clipAnimRect.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // A null source rect stretches the whole bitmap into bitmapRect, so bitmapRect alone
        // decides where the picture appears and how big it is.
        canvas.drawBitmap(bitmap, null, bitmapRect, null)
        canvas.restore()
        //背景变成黑色的低透明度,和一般的裁剪一样
        val canvasWidth = viewWidth.toFloat()
        val canvasHeight = viewHeight.toFloat()
        val left = clipAnimRect.left
        val top = clipAnimRect.top
        val right = clipAnimRect.right
        val bottom = clipAnimRect.bottom
        paint.color = Color.parseColor("#60000000")
        //顶部背景
        canvas.drawRect(0f, 0f, canvasWidth, top, paint)
        //左边背景
        canvas.drawRect(0f, top, left, bottom, paint)
        //右边背景
        canvas.drawRect(right, top, canvasWidth, bottom, paint)
        //底部背景
        canvas.drawRect(0f, bottom, canvasWidth, canvasHeight, paint)
        paint.color = Color.WHITE
        val divisions = 3
        val deltaX = clipAnimRect.width() / divisions
        val deltaY = clipAnimRect.height() / divisions

        //网格线
        val stroke = 2
        // Two lines each way, at one and two thirds of the box, each a 2 px filled rect starting
        // at the division; e.g. an 810 px wide box starting at x 135 gets vertical lines at 405
        // and 675.
        for (i in 1 until 3) {
            canvas.drawRect(left + deltaX * i, top, left + deltaX * i + stroke, bottom, paint)
            canvas.drawRect(left, top + deltaY * i, right, top + deltaY * i + stroke, paint)
        }

        //边框
        canvas.drawRect(left, top, right, top + 3, paint)
        // Border strips are 3 px thick and lie just inside the box edges.
        canvas.drawRect(left, top, left + 3, bottom, paint)//左

        canvas.drawRect(right - 3, top, right, bottom, paint) //右
        canvas.drawRect(left, bottom - 3, right, bottom, paint) //下

        //四角加粗
        //左、上
        val strokeAddWidth = 10
        // Each corner mark is an L of two bars 10 px thick and 50 px long, measured from the
        // corner and placed just outside the box so they do not cover the border; e.g. the
        // top-left vertical bar spans x from left-10 to left and y from top to top+50.
        val strokeAddHeight = 50
        canvas.drawRect(left - strokeAddWidth, top, left, top + strokeAddHeight, paint)
        canvas.drawRect(
            left - strokeAddWidth,
            top - strokeAddWidth,
            left + strokeAddHeight,
            top,
            paint
        )
        //右、上
        canvas.drawRect(right, top, right + strokeAddWidth, top + strokeAddHeight, paint)
        canvas.drawRect(
            right - strokeAddHeight,
            top - strokeAddWidth,
            right + strokeAddWidth,
            top,
            paint
        )

        //左、下
        canvas.drawRect(
            left - strokeAddWidth,
            bottom - strokeAddHeight,
            left,
            bottom,
            paint
        )
        canvas.drawRect(
            left - strokeAddWidth,
            bottom,
            left + strokeAddHeight,
            bottom + strokeAddWidth,
            paint
        )
        //右、下
        canvas.drawRect(
            right,
            bottom - strokeAddHeight,
            right + strokeAddWidth,
            bottom,
            paint
        )
        canvas.drawRect(
            right - strokeAddHeight,
            bottom,
            right + strokeAddWidth,
            bottom + strokeAddWidth,
            paint
        )

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event reaches the pinch detector first, which may set isScaling and zoom
        // bitmapRect before the single-finger logic below runs.
        scaleDetector.onTouchEvent(event)
        val eventX = event.x
        val eventY = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y

                lastX = eventX
                lastY = eventY
                downClipWidth = clipAnimRect.width()
                downClipHeight = clipAnimRect.height()
                // The four hit tests run in this order and each clears the opposite edge. Where
                // opposite bands overlap, in a box under 150 px wide or tall, the right or bottom
                // edge wins; a touch in a corner area sets one horizontal and one vertical flag.
                if (leftHandle.contains(event.x, event.y)) {
                    dragLeft = true
                    dragRight = false
                }
                if (topHandle.contains(event.x, event.y)) {
                    dragTop = true
                    dragBottom = false
                }
                if (rightHandle.contains(event.x, event.y)) {
                    dragLeft = false
                    dragRight = true
                }
                if (bottomHandle.contains(event.x, event.y)) {
                    dragTop = false
                    dragBottom = true
                }
                Log.e(
                    "PictureClipView", "onTouchEvent:isScaling= $isScaling,isBitmapDrag=$isBitmapDrag"
                )
                Log.e(
                    "PictureClipView", "onTouchEvent 是否包含: ${clipBounds.contains(event.x, event.y)}"
                )
            }

            MotionEvent.ACTION_MOVE -> {
                // Moves are handled only while no pinch is in progress and the pointer is inside
                // clipBounds, which computeBitmapRect set to the starting picture rect; a finger
                // outside it is ignored.
                if (!isScaling && clipBounds.contains(event.x, event.y)) {
                    // Edge resize: each dragged edge jumps to the finger, clamped by the opposite
                    // edge's handle as it stood at touch-down; e.g. with the right edge at 945 the
                    // left edge cannot pass 870.
                    if (!isBitmapDrag && isDragging()) {
                        // 处理裁剪框拖动
                        if (dragLeft) clipAnimRect.left = min(
                            event.x,
                            rightHandle.left
                        )
                        if (dragTop) clipAnimRect.top = min(
                            event.y,
                            bottomHandle.top
                        )
                        if (dragRight) clipAnimRect.right = max(
                            event.x,
                            leftHandle.right
                        )
                        if (dragBottom) clipAnimRect.bottom = max(
                            event.y,
                            topHandle.bottom
                        )

                        // In fixed-ratio modes the ratio is applied to the box after the dragged
                        // edges above have followed the finger. The box stays anchored at
                        // left/top, so only right/bottom move.
                        val deltaX = eventX - lastX
                        val deltaY = eventY - lastY

                        // Width and height after the edge update, fed to the ratio branches below.
                        var newWidth = clipAnimRect.width()
                        var newHeight = clipAnimRect.height()
                        // 根据新的宽高比调整大小
                        Log.e(
                            "PictureClipView", "onTouchEvent: mode:$mode"
                        )
                        // Each fixed-ratio branch cuts the side that is too long for the target
                        // and never lengthens one, so the ratio can only shrink the box. E.g. in
                        // 3:2 a 600x300 box has ratio 2, above 1.5, so its width becomes 300*1.5 =
                        // 450. A 300x300 box has ratio 1, so its height becomes 300/1.5 = 200.
                        when (mode) {
                            // Free mode repeats the edge update above with the same values,
                            // leaving the box as the finger left it.
                            MODE_CLIP_FREEDOM -> {
                                //自由模式下也可以根据触摸点调整宽高比
                                // 处理裁剪框拖动
                                if (dragLeft) clipAnimRect.left = min(
                                    event.x,
                                    rightHandle.left
                                )
                                if (dragTop) clipAnimRect.top = min(
                                    event.y,
                                    bottomHandle.top
                                )
                                if (dragRight) clipAnimRect.right = max(
                                    event.x,
                                    leftHandle.right
                                )
                                if (dragBottom) clipAnimRect.bottom = max(
                                    event.y,
                                    topHandle.bottom
                                )
                            }

                            MODE_CLIP_1_1 -> {
                                //1:1
                                val currentAspectRatio = newWidth / newHeight
                                if (currentAspectRatio > 1f) { //增加宽度，超过目标比例
                                    newWidth = newHeight * 1f
                                } else if (currentAspectRatio < 1f) {
                                    newHeight = newWidth / 1f
                                }
                                // 更新裁剪框的位置和尺寸
                                clipAnimRect.right = clipAnimRect.left + newWidth
                                clipAnimRect.bottom = clipAnimRect.top + newHeight

                                // 更新上一次事件的坐标
                                lastX = eventX
                                lastY = eventY
                            }

                            MODE_CLIP_2_3 -> {
                                //2:3
                                val currentAspectRatio = newWidth / newHeight
                                if (currentAspectRatio > 0.6667f) { //增加宽度，超过目标比例
                                    newWidth = newHeight * 0.6667f
                                } else if (currentAspectRatio < 0.6667f) {
                                    newHeight = newWidth / 0.6667f
                                }
                                // 更新裁剪框的位置和尺寸
                                clipAnimRect.right = clipAnimRect.left + newWidth
                                clipAnimRect.bottom = clipAnimRect.top + newHeight

                                // 更新上一次事件的坐标
                                lastX = eventX
                                lastY = eventY


                            }

                            MODE_CLIP_3_2 -> {
                                //3:2
                                val currentAspectRatio = newWidth / newHeight
                                if (currentAspectRatio > 3f / 2f) { //增加宽度，超过目标比例
                                    newWidth = newHeight * (3f / 2f)
                                } else if (currentAspectRatio < 3f / 2f) {
                                    newHeight = newWidth / (3f / 2f)
                                }
                                // 更新裁剪框的位置和尺寸
                                clipAnimRect.right = clipAnimRect.left + newWidth
                                clipAnimRect.bottom = clipAnimRect.top + newHeight

                                // 更新上一次事件的坐标
                                lastX = eventX
                                lastY = eventY
                            }

                            MODE_CLIP_3_4 -> {
                                //3:4
                                val currentAspectRatio = newWidth / newHeight
                                if (currentAspectRatio > 3f / 4f) { //增加宽度，超过目标比例
                                    newWidth = newHeight * (3f / 4f)
                                } else if (currentAspectRatio < 3f / 4f) {
                                    newHeight = newWidth / (3f / 4f)
                                }
                                // 更新裁剪框的位置和尺寸
                                clipAnimRect.right = clipAnimRect.left + newWidth
                                clipAnimRect.bottom = clipAnimRect.top + newHeight

                                // 更新上一次事件的坐标
                                lastX = eventX
                                lastY = eventY
                            }

                            MODE_CLIP_4_3 -> {
                                //4:3
                                val currentAspectRatio = newWidth / newHeight
                                if (currentAspectRatio > 1.3334f) { //增加宽度，超过目标比例
                                    newWidth = newHeight * 1.3334f
                                } else if (currentAspectRatio < 1.3334f) {
                                    newHeight = newWidth / 1.3334f
                                }
                                // 更新裁剪框的位置和尺寸
                                clipAnimRect.right = clipAnimRect.left + newWidth
                                clipAnimRect.bottom = clipAnimRect.top + newHeight

                                // 更新上一次事件的坐标
                                lastX = eventX
                                lastY = eventY
                            }

                            MODE_CLIP_9_16 -> {
                                //9:16
                                val currentAspectRatio = newWidth / newHeight
                                if (currentAspectRatio > 9f / 16f) { //增加宽度，超过目标比例
                                    newWidth = newHeight * (9f / 16f)
                                } else if (currentAspectRatio < 9f / 16f) {
                                    newHeight = newWidth / (9f / 16f)
                                }
                                // 更新裁剪框的位置和尺寸
                                clipAnimRect.right = clipAnimRect.left + newWidth
                                clipAnimRect.bottom = clipAnimRect.top + newHeight

                                // 更新上一次事件的坐标
                                lastX = eventX
                                lastY = eventY
                            }

                            MODE_CLIP_16_9 -> {
                                //16:9
                                val currentAspectRatio = newWidth / newHeight
                                if (currentAspectRatio > 1.7778f) { //增加宽度，超过目标比例
                                    newWidth = newHeight * 1.7778f
                                } else if (currentAspectRatio < 1.7778f) {
                                    newHeight = newWidth / 1.7778f
                                }
                                // 更新裁剪框的位置和尺寸
                                clipAnimRect.right = clipAnimRect.left + newWidth
                                clipAnimRect.bottom = clipAnimRect.top + newHeight

                                // 更新上一次事件的坐标
                                lastX = eventX
                                lastY = eventY
                            }


                            else -> {
                            }
                        }
                        // After resizing, the picture is grown so it stays at least as wide as the
                        // box. The scale is box width over picture width, e.g. 1000/800 = 1.25,
                        // applied about a point built from the picture's top and the box center.
                        // The picture is then shifted so its left edge meets the box's left edge.
                        if (bitmapRect.width() < clipAnimRect.width()) {
                            val scale = clipAnimRect.width() / bitmapRect.width()
                            val px: Float = bitmapRect.centerX()
                            val py: Float = bitmapRect.top - 75 + clipAnimRect.centerY()
                            drawMatrix.setScale(scale, scale, px, py)
                            drawMatrix.mapRect(bitmapRect)
                            // 计算适当的位移
                            bitmapRect.offset(clipAnimRect.left - bitmapRect.left, 0f)
                        }
                        // Same for height: the picture is scaled up until it is as tall as the
                        // box, and its top is lined up with the box's top.
                        if (bitmapRect.height() < clipAnimRect.height()) {
                            val scale = clipAnimRect.height() / bitmapRect.height()
                            val px: Float = bitmapRect.left - 75 + clipAnimRect.centerX()
                            val py: Float = bitmapRect.centerY()
                            drawMatrix.setScale(scale, scale, px, py)
                            drawMatrix.mapRect(bitmapRect)
                            bitmapRect.offset(
                                0f, clipAnimRect.top - bitmapRect.top
                            )
                        }
                    }
                    // Panning happens only when no edge flag was set at touch-down and the finger
                    // is on the picture. The offset is the movement since the previous pointer
                    // position, so the picture follows the finger one to one.
                    if (!isDragging() && bitmapRect.contains(
                            event.x, event.y
                        )
                    ) {
                        isBitmapDrag = true
                        bitmapRect.offset(
                            event.x - downX, event.y - downY
                        )
                        downX = event.x
                        downY = event.y
                    }

                }
            }

            // On lift or cancel the order is: clamp the picture to cover initClipRect, recenter
            // and rescale box and picture together, then clear the flags, including isScaling from
            // a pinch, so the next gesture starts fresh.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                downX = 0f
                downY = 0f
                limitBitmapRect()
                centerAndScaleBitmap()
                resetDragFlags()
            }
        }
        // Needed because the in-place edits to clipAnimRect and bitmapRect bypass the clipAnimRect
        // setter.
        postInvalidate()
        // Returning true keeps the rest of the gesture's events coming to this view.
        return true
    }

    /**
     * Moves the box to the view center and shifts the picture by the same amount, so the chosen
     * area stays under the box. Both are then scaled about the box center by the largest factor
     * that keeps the box inside clipBounds; e.g. a 405x405 box with 810x540 bounds gets min(2,
     * 1.333) = 1.333 and ends 540x540. The handles are rebuilt from the new box.
     */
    private fun centerAndScaleBitmap() {
        //图片居中
        val dx = (viewWidth - clipAnimRect.width()) * 0.5f - clipAnimRect.left
        val dy = (viewHeight - clipAnimRect.height()) * 0.5f - clipAnimRect.top
        clipAnimRect.offset(dx, dy)
        bitmapRect.offset(dx, dy)

        //图片缩放
        val scale = min(
            clipBounds.width() / clipAnimRect.width(), clipBounds.height() / clipAnimRect.height()
        )
        val px = clipAnimRect.centerX()
        val py = clipAnimRect.centerY()
        drawMatrix.setScale(scale, scale, px, py)
        drawMatrix.mapRect(bitmapRect)
        drawMatrix.mapRect(clipAnimRect)

        // 更新滑块位置
        computeHandles()
    }

    /**
     * Centers a rect of the bitmap's size in the view and uses it for the picture, initClipRect,
     * the box and clipBounds, so all four start identical. E.g. a 1080x1920 view and an 810x540
     * bitmap give left 135, top 690, right 945 and bottom 1230.
     */
    private fun computeBitmapRect() {
        val side =
            if (bitmapWidth > bitmapHeight) clipBounds.width() else clipBounds.height()

        val xbitmapL = (viewWidth - bitmapWidth) * 0.5f
        val ybitmapT = (viewHeight - bitmapHeight) * 0.5f
        // Right and bottom mirror left and top, so the rect keeps the bitmap size and stays
        // centered even when the bitmap is larger than the view and left or top goes negative.
        val xbitmapR = viewWidth - xbitmapL
        val ybitmapB = viewHeight - ybitmapT
        Log.e(
            "bitmap", "computeBitmapRectF:left:" + xbitmapL + ",top:" + ybitmapT + ",right:" + xbitmapR + ",btm:" + ybitmapB + " "
        )
        bitmapRect[xbitmapL, ybitmapT, xbitmapR] = ybitmapB
        bitmapRect.left.checkLowerBound(clipBounds.left)
        bitmapRect.top.checkLowerBound(clipBounds.top)
        bitmapRect.right.checkUpperBound(clipBounds.right)
        bitmapRect.bottom.checkUpperBound(clipBounds.bottom)

        initClipRect.set(xbitmapL, ybitmapT, xbitmapR, ybitmapB)
        // A new RectF goes through the setter, which invalidates; the other rects are updated in
        // place.
        clipAnimRect = RectF(
            xbitmapL, ybitmapT, xbitmapR, ybitmapB
        )
        clipBounds[xbitmapL, ybitmapT, xbitmapR] = ybitmapB
    }

    /**
     * The crop box in view coordinates, drawn by onDraw and edited in place by touch handling. It
     * is also the property the animator sets by name, assigning a fresh RectF through this setter
     * on every frame.
     */
    var clipAnimRect = RectF(0F, 0F, 0F, 0F)
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Builds each edge's touch band as 75 px either side of that edge, reaching 75 px past the
     * box's corners; e.g. for a box with left 135, top 690 and bottom 1230 the left band covers x
     * 60 to 210 and y 615 to 1305.
     */
    private fun computeHandles() {
        val defaultActiveLen = 75
        leftHandle[clipAnimRect.left - defaultActiveLen, clipAnimRect.top - defaultActiveLen, clipAnimRect.left + defaultActiveLen] =
            clipAnimRect.bottom + defaultActiveLen
        topHandle[clipAnimRect.left - defaultActiveLen, clipAnimRect.top - defaultActiveLen, clipAnimRect.right + defaultActiveLen] =
            clipAnimRect.top + defaultActiveLen
        rightHandle[clipAnimRect.right - defaultActiveLen, clipAnimRect.top - defaultActiveLen, clipAnimRect.right + defaultActiveLen] =
            clipAnimRect.bottom + defaultActiveLen
        bottomHandle[clipAnimRect.left - defaultActiveLen, clipAnimRect.bottom - defaultActiveLen, clipAnimRect.right + defaultActiveLen] =
            clipAnimRect.bottom + defaultActiveLen
    }

    /**
     * True while any edge was grabbed at touch-down; it keeps edge resizing and panning exclusive.
     */
    private fun isDragging(): Boolean {
        return dragLeft || dragTop || dragRight || dragBottom
    }

    /**
     * Keeps the picture covering initClipRect after a gesture. If it is too small in either
     * direction, it is scaled about its center by the larger of the two needed ratios; e.g.
     * 400x300 against 810x540 gives max(2.025, 1.8) = 2.025 and ends 810x607.5. Each side that has
     * moved inside initClipRect is then shifted back to its edge.
     */
    private fun limitBitmapRect() {
        if (bitmapRect.width() < initClipRect.width() || bitmapRect.height() < initClipRect.height()) {
            val scale = max(
                initClipRect.width() / bitmapRect.width(),
                initClipRect.height() / bitmapRect.height()
            )
            val px = bitmapRect.centerX()
            val py = bitmapRect.centerY()
            drawMatrix.setScale(scale, scale, px, py)
            drawMatrix.mapRect(bitmapRect)
        }

        // Since the picture is now at least as large as initClipRect, the left and right shifts
        // are never both needed, and neither are the top and bottom ones.
        if (bitmapRect.left > initClipRect.left) {
            bitmapRect.offset(initClipRect.left - bitmapRect.left, 0f)
        }
        if (bitmapRect.top > initClipRect.top) {
            bitmapRect.offset(0f, initClipRect.top - bitmapRect.top)
        }
        if (bitmapRect.right < initClipRect.right) {
            bitmapRect.offset(initClipRect.right - bitmapRect.right, 0f)
        }
        if (bitmapRect.bottom < initClipRect.bottom) {
            bitmapRect.offset(0f, initClipRect.bottom - bitmapRect.bottom)
        }
    }

    /**
     * Same centering as computeBitmapRect but from orgBitmap; it is set only here, so it stays
     * fixed as the zoom baseline.
     */
    private fun computeOrgBitmapRect() {
        val xbitmapLOrg = (viewWidth - orgBitmap.width) * 0.5f
        val ybitmapTOrg = (viewHeight - orgBitmap.height) * 0.5f
        val xbitmapROrg = viewWidth - xbitmapLOrg
        val ybitmapBOrg = viewHeight - ybitmapTOrg
        orgBitmapRect[xbitmapLOrg, ybitmapTOrg, xbitmapROrg] = ybitmapBOrg
    }


    /**
     * Clears every gesture flag, including isScaling, so a pinch blocks moves only until the
     * fingers lift.
     */
    private fun resetDragFlags() {
        dragLeft = false
        dragTop = false
        dragRight = false
        dragBottom = false
        isBitmapDrag = false
        isScaling = false
    }

    /**
     * Fits the bitmap to a box three quarters of the screen width by half its height while keeping
     * its aspect ratio. Each ratio is box size over bitmap size, so a ratio above 1 means that
     * side is smaller than the box.
     */
    private fun scaleBitmap(bitmap: Bitmap): Bitmap {
        var width = bitmap.width
        var height = bitmap.height
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels
        val maxWidth = (screenWidth / 4) * 3
        val maxHeight = screenHeight / 2
        var newWidth = maxWidth.toFloat()
        var newHeight = maxHeight.toFloat()
        val widthRatio = newWidth / width
        val heightRatio = newHeight / height

        //如果两个都大于1
        if (widthRatio > 1 && heightRatio > 1) {
            // Only small pictures, both sides under 200 px, are enlarged: the side with the
            // smaller ratio fills the box and the other scales by the same factor. E.g. in an
            // 810x1170 box a 100x150 picture has ratios 8.1 and 7.8 and becomes 780x1170. Larger
            // pictures that already fit keep their size.
            if (width < 200 && height < 200) {
                if (widthRatio < heightRatio) {
                    newHeight = height * widthRatio
                    Log.e("step", "computeBitmapRectF: 1")
                } else {
                    newWidth = width * heightRatio
                    Log.e("step", "computeBitmapRectF: 2")
                }
            } else {
                //上面我都不需要操作的  可以直接放到view中让他自己解决
                Log.e("step", "computeBitmapRectF: ")
                newWidth = width.toFloat()
                newHeight = height.toFloat()
            }
        } else {
            // Narrow enough but too tall: the height takes the box height and the width follows by
            // the height ratio.
            if (widthRatio > 1 && heightRatio < 1) {
                newWidth = width * heightRatio
                Log.e("step", "computeBitmapRectF: 3")
            } else {
                // Wide but short enough: the width takes the box width and the height follows;
                // e.g. 2000x1000 in an 810x1170 box has ratios 0.405 and 1.17 and becomes 810x405.
                if (widthRatio < 1 && heightRatio > 1) {
                    newHeight = height * widthRatio
                    Log.e("step", "computeBitmapRectF: 4")
                } else {
                    // Both sides too large: the smaller ratio wins, so the picture fits inside the
                    // box on both sides.
                    if (widthRatio > heightRatio) {
                        newWidth = width * heightRatio
                        Log.e("step", "computeBitmapRectF: 5")
                    } else {
                        newHeight = height * widthRatio
                        Log.e("step", "computeBitmapRectF: 6")
                    }
                }
            }
        }
        Log.e("PictureClipView", "computeBitmapRectF: w:" + newWidth + ",h:" + newHeight)
        // Sizes are truncated to whole pixels, and the filter flag gives smoothed scaling.
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth.toInt(), newHeight.toInt(), true)
        return scaledBitmap
    }

    /**
     * Animates the box through its clipAnimRect setter. With only one value given, the animator
     * reads its start from the property's current value when started and runs toward the empty
     * rect at the origin.
     */
    val animator =
        ObjectAnimator.ofObject(
            this, "clipAnimRect", object : TypeEvaluator<RectF> {
                // Linear blend of each edge; e.g. at fraction 0.5 a left edge going from 100 to 0
                // is 50. A new RectF each frame keeps the animated value apart from the start and
                // end rects.
                override fun evaluate(fraction: Float, startValue: RectF, endValue: RectF): RectF {
                    val left = startValue.left + (endValue.left - startValue.left) * fraction
                    val top = startValue.top + (endValue.top - startValue.top) * fraction
                    val right = startValue.right + (endValue.right - startValue.right) * fraction
                    val bottom = startValue.bottom + (endValue.bottom - startValue.bottom) * fraction
                    return RectF(left, top, right, bottom)
                }
            }, RectF(0F, 0F, 0F, 0F)
        )
    private val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        // Zooms the picture only. It marks the gesture as scaling, then keeps the total zoom,
        // bitmap width over its unzoomed width, between 0.1 and 2.0 by trimming this step's
        // factor. E.g. at zoom 1.8 a factor of 1.2 would reach 2.16, so it is cut to 2/1.8 =
        // 1.111. The picture is scaled about the pinch focus.
        override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
            isScaling = true
            val matrix = this@PictureClipView.drawMatrix
            val values = FloatArray(9)
            matrix.getValues(values)
            // The image's total zoom, measured against its unscaled size. Sign is dropped and 0
            // becomes 1 so the divisions below stay finite.
            var currScale = bitmapRect.width() / orgBitmapRect.width()
            if (currScale < 0) {
                currScale = -currScale
            }
            if (currScale == 0f) {
                currScale = 1f
            }
            Log.e("currScale", "onScale: " + currScale)
            var scaleFactor = scaleGestureDetector.scaleFactor
            // 限制当前比例大小
            if (currScale * scaleFactor <= 0.1f) {
                scaleFactor = 0.1f / currScale
            }
            if (currScale * scaleFactor >= 2.0f) {
                scaleFactor = 2.0f / currScale
            }
            drawMatrix.setScale(
                scaleFactor, scaleFactor, scaleGestureDetector.focusX, scaleGestureDetector.focusY
            )
            drawMatrix.mapRect(bitmapRect)
            return true
        }
    }
    /**
     * Must stay below scaleListener: properties initialize in declaration order, and the detector
     * needs the listener already built.
     */
    private val scaleDetector = ScaleGestureDetector(context, scaleListener)

    /**
     * Init blocks run in textual order with property initializers, so this block must stay after
     * animator.
     */
    init {
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                Log.e(
                    "PictureClipView",
                    "onAnimationStart: l:${clipAnimRect.left},r:${clipAnimRect.top},t:${clipAnimRect.top},b:${clipAnimRect.bottom}"
                )
            }

            override fun onAnimationEnd(animation: Animator) {
                Log.e(
                    "PictureClipView",
                    "onAnimationStart1: l:${clipAnimRect.left},r:${clipAnimRect.top},t:${clipAnimRect.top},b:${clipAnimRect.bottom}"
                )
                // The box is assigned initClipRect itself, not a copy, so later in-place edits to
                // clipAnimRect also change initClipRect.
                clipAnimRect = initClipRect
                Log.e(
                    "PictureClipView",
                    "onAnimationStart1: l:${clipAnimRect.left},r:${clipAnimRect.top},t:${clipAnimRect.top},b:${clipAnimRect.bottom}"
                )
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
    }

    /**
     * Mode names matched by value against mode in onTouchEvent.
     */
    companion object {
        private const val MODE_CLIP_1_1 = "MODE_CLIP_1_1"
        private const val MODE_CLIP_2_3 = "MODE_CLIP_2_3"
        private const val MODE_CLIP_3_2 = "MODE_CLIP_3_2"
        private const val MODE_CLIP_3_4 = "MODE_CLIP_3_4"
        private const val MODE_CLIP_4_3 = "MODE_CLIP_4_3"
        private const val MODE_CLIP_9_16 = "MODE_CLIP_9_16"
        private const val MODE_CLIP_16_9 = "MODE_CLIP_16_9"
        private const val MODE_CLIP_FREEDOM = "MODE_CLIP_FREEDOM"
    }
}
