/*
 * Pairs a video path with an index and a completion flag that starts false.
 */
package com.ellerix.main.dv.bean

data class VideoMergeTask(
    val index: Int,
    val videoPath: String,
    val isCompleted: Boolean = false,
)
