/*
 * Processes a reply to a retried generate call: null stops here, part 0 stores its id as
 * parentJobId and posts a Job event, an id other than -1 sets state 6 and the video id, and -1
 * asks for generation again.
 */
package r1

import com.ellerix.main.dv.bean.GenerateId
import com.ellerix.main.dv.bean.Job
import org.greenrobot.eventbus.EventBus
import app.bean.AppLogger

/**
 * 处理带重试的视频生成ID
 */
private suspend fun LongVideoTaskManager.handleGenerateIdRetry(
    it: GenerateId?,
    partIndex: Int,
    lastVideoUrl: String,
    playUrl: String?,
    pictureUrl: String?,
    lastPart: String?,
    retryCount: Int
) {
    AppLogger.log(
        "LongVideoTaskManager",
        "任务 $taskId server job is ${it?.id}生成成功: it = $it"
    )

    if (it == null) {
        return
    }

    // Happens before the -1 test, so part 0 with id -1 stores and posts -1 too.
    if (partIndex == 0) {
        val jobId = it.id
        AppLogger.log("LongVideoTaskManager", "parent job id is $jobId")
        parentJobId.set(it.id)
        EventBus.getDefault().post(
            Job(jobId.toInt())
        )
    }

    if (it.id != -1L) {
        val id = it.id
        AppLogger.log("LongVideoTaskManager", "任务 $taskId 设置视频ID: $id")
        updateState(6)
        setVideoId(id.toString())
    } else {
        // id为-1，重试生成视频
        generateVideoWithRetry(
            lastVideoUrl = lastVideoUrl,
            playUrl = playUrl,
            pictureUrl = pictureUrl,
            lastPart = lastPart,
            retryCount = retryCount + 1
        )
    }
}
