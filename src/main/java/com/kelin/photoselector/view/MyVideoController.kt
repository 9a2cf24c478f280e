package com.kelin.photoselector.view

import android.content.Context
import android.util.AttributeSet
import xyz.doikki.videocontroller.StandardVideoController

/** The photo selector's video controls: DKPlayer's standard controller, as MyVideoPlayActivity adds them. */
class MyVideoController @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : StandardVideoController(context, attrs, defStyleAttr)
