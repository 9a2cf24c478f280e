/*
 * Pads a video by needAddHeight into v2vDirectory, naming the output with pad_ before the source
 * file name.
 */
package com.ellerix.main.dv.activity

import java.io.File

fun CreateNewVideoActivity.padVideoJob(videoPath: String, needAddHeight: Double) =
    padVideo(videoPath,
        File(v2vDirectory,
            "pad_${File(videoPath).name}").absolutePath,
            needAddHeight)
