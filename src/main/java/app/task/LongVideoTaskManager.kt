/*
 * Runs a long video job in which each prompt in promptList produces one clip, and each later clip
 * starts from the last frame of the clip before it. Posting a segment index to jobIndex drives the
 * chain: the observer uploads the current start image to OSS, generateVideo submits it to one of
 * two generation endpoints, startPolling checks the job every five seconds, and a finished clip is
 * downloaded, queued in taskList and its last frame becomes the next start image. A separate merge
 * loop concatenates the queued clips in index order with FFmpeg. It keeps the running result in
 * lastVideoPath and in a database row keyed by the first segment's job id. When every segment is
 * merged the server is told the job succeeded and onVideoPath receives the merged file, while
 * failures end in a notification and onError; start begins everything and stop cancels the shared
 * scope for good.
 */
package app.task

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData
import com.ellerix.main.R
import app.bean.AppDatabaseHolder
import app.bean.AppLogger
import app.config.AppConfig
import app.util5.OssHelper
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import kotlinx.coroutines.flow.MutableStateFlow
import r1.ffmpegGetLastFrame
import app.util5.StatisticsUtil
import com.alibaba.fastjson.JSON
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error2
import com.ellerix.kidsguard.net.successFun2
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.Jobs
import com.ellerix.main.dv.bean.LongVideoInfoBean
import com.ellerix.main.dv.bean.StsBean
import com.ellerix.main.dv.bean.VideoMergeTask
import java.io.File
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * promptList fixes the number of segments. templateIdList and apiType are read per segment by
 * index and may be shorter, in which case a missing entry gives null. initialImagePath is the
 * local image the first segment starts from.
 */
class LongVideoTaskManager(
    val context: Context,
    val localTaskId: String = UUID.randomUUID().toString(),
    private val promptList: List<String>,
    private val templateIdList: List<String>? = null,
    private val apiType: List<String>? = null,
    private val quality: String,
    initialImagePath: String,
    private val featureId: Int
) {

    private var jobHandle: Job? = null
    private var pollingJob: Job? = null
    private var mergeJob: Job? = null

    /**
     * Receives localTaskId and the number of segments finished so far, for example 1 after the
     * first clip is downloaded.
     */
    var onSuccess: ((String, Int) -> Unit)? = null
    /**
     * Receives localTaskId and the path of the merged video once the server accepts the success
     * report.
     */
    var onVideoPath: ((String, String) -> Unit)? = null
    /**
     * Receives localTaskId and the code that showErrorNotification chose its message from.
     */
    private var onError: ((String, Int) -> Unit)? = null

    private var currentIndex = 0
    /**
     * templateId, apiName, prompt and imagePath hold the arguments of the latest generateVideo
     * call, so a failed job can be resent through requestKey, requestSecret, requestModel and
     * requestPrompt.
     */
    var templateId: String? = null
        private set
    var apiName: String? = null
        private set
    /**
     * Written by setRetryCount and setErrorCode; when the first segment fails, generateVideo
     * passes this value to showErrorNotification as the error code.
     */
    private var retryCount = 0

    private val jobProgress = MutableLiveData(0)
    val jobRetry = MutableLiveData(0)
    val jobInfo = MutableLiveData<Jobs.JobInfo>()
    /**
     * Posting an index here starts that segment through observeJobIndex; an index of
     * promptList.size or more is ignored.
     */
    private val jobIndex = MutableLiveData<Int>()
    private val jobOffset = AtomicInteger(0)
    private val jobPageIndex = AtomicInteger(0)
    /**
     * Index of the segment in flight; 0 marks the first segment, which sends a different request
     * flag and fails differently in generateVideo.
     */
    private val taskIndex = AtomicInteger(0)
    /**
     * Local image the next segment starts from: the constructor's image first, then the last frame
     * of each downloaded clip.
     */
    private var lastImagePath: String = initialImagePath
    /**
     * Main-thread scope for every launch in this class; once stop cancels it, nothing launched
     * here runs again.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * Cleared only by stop, which ends every polling loop.
     */
    private val running = AtomicBoolean(true)
    /**
     * Downloaded clips waiting to be merged, guarded by mergeMutex because the polling coroutine
     * appends while the merge loop reads and replaces entries.
     */
    private val taskList = mutableListOf<VideoMergeTask>()
    private val mergeMutex = Mutex()
    /**
     * True while the merge loop should keep going, so the compareAndSet in startMergeProcessor
     * keeps a second loop from starting.
     */
    private val mergeFinished = AtomicBoolean(false)
    /**
     * The running merge result, which starts as the first clip and is then replaced by each merged
     * output.
     */
    private var lastVideoPath: String = ""
    private val httpClient = OkHttpClient()
    var prompt: String = ""
        private set
    var imagePath: String = ""
        private set
    /**
     * Server id of the first segment's job, set only for segment 0 and used for the database row
     * and the final setSuccess call.
     */
    private val jobId = AtomicReference<Long?>()

    companion object

    /**
     * Entries arrive in segment order because the next segment starts only after this clip is
     * queued.
     */
    private suspend fun addVideoToMergeQueue(index: Int, videoPath: String) {
        mergeMutex.withLock {
            val task = VideoMergeTask(index, videoPath)
            taskList.add(task)
            AppLogger.log(
                "LongVideoTaskManager",
                "任务 $localTaskId 添加视频到合并队列: index=$index, path=$videoPath"
            )
        }
    }

    private suspend fun checkAllTasksCompleted() {
        // For example, with three prompts this needs three entries, all marked complete, before
        // success is reported.
        val allCompleted = mergeMutex.withLock {
            taskList.isNotEmpty() && taskList.size >= promptList.size && taskList.all { it.isCompleted }
        }
        if (!allCompleted) {
            return
        }
        markTaskSuccess()
    }

    private suspend fun downloadVideoSync(url: String, path: String): Boolean {
        AppLogger.log(
            "LongVideoTaskManager",
            "任务 $localTaskId downloadVideoSync: 开始同步下载视频, path = $path"
        )
        // Runs the blocking OkHttp call on the IO dispatcher; a non-success status, a missing body
        // or any exception yields false.
        return withContext(Dispatchers.IO) {
            try {
                val request = Request.Builder().url(url).build()
                httpClient.newCall(request).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) {
                        return@withContext false
                    }
                    File(path).outputStream().use { output ->
                        body.byteStream().copyTo(output)
                    }
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    // 取视频最后一帧作为下一段视频的首帧图片
    private suspend fun extractLastFrame(videoPath: String): String = withContext(Dispatchers.IO) {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLongOrNull() ?: 0L
            val bitmap = retriever.getFrameAtTime(durationMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            if (bitmap == null) {
                ""
            } else {
                val file = File(context.cacheDir, "frame_${localTaskId}_${System.currentTimeMillis()}.jpg")
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
                file.absolutePath
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        } finally {
            retriever.release()
        }
    }

    fun startFirstSegment() {
        // Posting 0 makes the observer start the first segment from the initial image.
        updateJobIndex(0)
    }

    private suspend fun generateVideo(
        prompt: String,
        templateId: String?,
        api: String?,
        imagePath: String,
        retryCount: Int = 0
    ) {
        AppLogger.log("LongVideoTaskManager", "retryCount = $retryCount")
        // One failed attempt is the limit: retryCount 1 or more ends the whole task, with an error
        // notification if nothing has been produced yet or a partial success once earlier segments
        // exist.
        if (retryCount >= 1) {
            if (taskIndex.get() == 0) {
                showErrorNotification(this.retryCount)
                return
            }
            AppLogger.log("LongVideoTaskManager", "中途失败了")
            markTaskSuccess(false)
            return
        }
        try {
            // 0：第一段视频，1：续接生成
            val isContinue = if (taskIndex.get() == 0) 0 else 1
            this.imagePath = imagePath
            this.prompt = prompt
            this.templateId = templateId
            this.apiName = api
            AppLogger.log("LongVideoTaskManager", "当前使用的api = $api")
            // toInt throws on a non-numeric api value, and the catch below then counts that as a
            // failed attempt.
            if (api != null && api.toInt() == 1) {
                AppLogger.log("LongVideoTaskManager", "使用vidu接口生成")
                val dreamVidApi = Api.with(DreamVidApi::class.java)
                // A null template uses the normal duration; any template id, even an empty one,
                // uses the template duration.
                val duration = if (templateId == null) {
                    AppConfig.getNormalVideoConfig().duration
                } else {
                    AppConfig.getTemplateVideoConfig().duration
                }
                dreamVidApi.generateByVidu(imagePath, prompt, duration, templateId ?: "", 1, isContinue, 0, featureId)
                    .successFun2 { data ->
                        if (isContinue == 0) {
                            // Only the first segment's id is kept; later segments poll with their
                            // own id, but the whole task is reported under this one.
                            jobId.set(data!!.id)
                        }
                        startPolling(data!!.id.toString())
                    }
                    .error2 { _, _ ->
                        generateVideo(prompt, templateId, api, imagePath, retryCount + 1)
                    }
            } else {
                val dreamVidApi = Api.with(DreamVidApi::class.java)
                // This endpoint takes a numeric template id, so an empty or non-numeric id is sent
                // as null.
                val templateLongId = if (templateId != null && templateId.length != 0) {
                    templateId.toLongOrNull()
                } else {
                    null
                }
                val duration = if (templateId == null) {
                    AppConfig.getNormalVideoConfig().duration
                } else {
                    AppConfig.getTemplateVideoConfig().duration
                }
                dreamVidApi.generatePixverse(
                    prompt,
                    imagePath,
                    templateLongId,
                    duration,
                    quality = quality,
                    is_long_video = 1,
                    is_subjob = isContinue,
                    is_notify = 0,
                    feature_id = featureId
                )
                    .successFun2 { data ->
                        if (isContinue == 0) {
                            jobId.set(data!!.id)
                        }
                        startPolling(data!!.id.toString())
                    }
                    .error2 { _, _ ->
                        generateVideo(prompt, templateId, api, imagePath, retryCount + 1)
                    }
            }
        } catch (e: Exception) {
            AppLogger.log("LongVideoTaskManager", "任务 $localTaskId 生成视频异常: ${e.message}")
            e.printStackTrace()
            // Any exception before the request completes counts as a failed attempt, which the
            // check at the top turns into the end of the task.
            generateVideo(prompt, templateId, api, imagePath, retryCount + 1)
        }
    }

    private suspend fun handleVideoGenerationSuccess(coroutineScope: CoroutineScope, jobInfo: Jobs.JobInfo) {
        val index = taskIndex.get()
        // For index 2 this is result_<localTaskId>_2.mp4 in the cache directory, so each segment
        // keeps its own file until it is merged.
        val downloadPath = File(context.cacheDir, "result_${localTaskId}_$index.mp4").absolutePath
        AppLogger.log("LongVideoTaskManager", "执行handleVideoGenerationSuccess, index = $index")
        if (!downloadVideoSync(jobInfo.video, downloadPath)) {
            AppLogger.log("LongVideoTaskManager", "任务 $localTaskId 视频下载失败")
            // State 4 falls through to the default failure message in showErrorNotification.
            updateTaskState(4)
            return
        }
        // The last frame is extracted while the clip is queued; awaiting it before posting the
        // next index makes sure the next upload reads the new frame.
        val frameJob = coroutineScope.async {
            lastImagePath = ffmpegGetLastFrame(downloadPath) ?: ""
        }
        addVideoToMergeQueue(index, downloadPath)
        frameJob.await()
        onSuccess?.invoke(localTaskId, index + 1)
        // After the last segment this posts promptList.size, which the observer ignores, and
        // completion then comes from the merge loop.
        updateJobIndex(index + 1)
    }

    private suspend fun mergeVideos(inputPath1: String, inputPath2: String, outputPath: String): String =
        withContext(Dispatchers.IO) {
            val muxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            val muxerTracks = HashMap<String, Int>()
            val buffer = ByteBuffer.allocate(4 * 1024 * 1024)
            val info = MediaCodec.BufferInfo()
            var offsetUs = 0L
            try {
                for ((fileIndex, path) in listOf(inputPath1, inputPath2).withIndex()) {
                    val extractor = MediaExtractor()
                    try {
                        extractor.setDataSource(path)
                        val tracks = ArrayList<Pair<Int, Int>>()
                        for (i in 0 until extractor.trackCount) {
                            val format = extractor.getTrackFormat(i)
                            val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                            val key = mime.substringBefore('/')
                            // 轨道以第一个视频为准
                            if (fileIndex == 0 && !muxerTracks.containsKey(key)) {
                                muxerTracks[key] = muxer.addTrack(format)
                            }
                            val muxerTrack = muxerTracks[key] ?: continue
                            tracks.add(i to muxerTrack)
                        }
                        if (fileIndex == 0) {
                            muxer.start()
                        }
                        var endUs = offsetUs
                        for ((extractorTrack, muxerTrack) in tracks) {
                            extractor.selectTrack(extractorTrack)
                            while (true) {
                                val size = extractor.readSampleData(buffer, 0)
                                if (size < 0) {
                                    break
                                }
                                info.offset = 0
                                info.size = size
                                info.presentationTimeUs = extractor.sampleTime + offsetUs
                                info.flags = if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) {
                                    MediaCodec.BUFFER_FLAG_KEY_FRAME
                                } else {
                                    0
                                }
                                muxer.writeSampleData(muxerTrack, buffer, info)
                                endUs = maxOf(endUs, info.presentationTimeUs)
                                extractor.advance()
                            }
                            extractor.unselectTrack(extractorTrack)
                        }
                        offsetUs = endUs + 1
                    } finally {
                        extractor.release()
                    }
                }
                muxer.stop()
            } finally {
                muxer.release()
            }
            outputPath
        }

    private suspend fun processMergeTask(task: VideoMergeTask) {
        AppLogger.log(
            "LongVideoTaskManager",
            "任务 $localTaskId 开始处理视频合并任务: index=${task.index}"
        )
        // The database row is created once, for the first clip, keyed by the first segment's job
        // id.
        if (task.index == 0) {
            val bean = LongVideoInfoBean()
            bean.generateVideoId = jobId.get().toString()
            bean.localTaskId = localTaskId
            bean.lastMergePath = ""
            bean.reserve = ""
            AppDatabaseHolder.getDatabase().longVideoDao().insert(bean)
        }
        try {
            if (task.index > 0) {
                val previousTask = mergeMutex.withLock {
                    taskList.firstOrNull { it.index == task.index - 1 && it.isCompleted }
                }
                // Returning leaves this entry incomplete, so the merge loop picks it up again on a
                // later pass.
                if (previousTask == null) {
                    delay(1000L)
                    return
                }
                // 第二段与第一段直接合并，之后与上次合并结果合并
                val firstPath = if (task.index == 1) previousTask.videoPath else lastVideoPath
                val outputPath = File(context.cacheDir, "merged_${localTaskId}_${task.index}.mp4").absolutePath
                lastVideoPath = mergeVideoByFfmpeg(firstPath, task.videoPath, outputPath)
                val id = jobId.get()
                if (id != null) {
                    val dao = AppDatabaseHolder.getDatabase().longVideoDao()
                    // Without a stored row this returns before the entry is marked complete, so
                    // the loop retries the same merge.
                    val bean = dao.queryByTaskId(id) ?: return
                    bean.lastMergePath = lastVideoPath
                    AppDatabaseHolder.getDatabase().longVideoDao().update(bean)
                    AppLogger.log("LongVideoTaskManager", "update long video bean success!")
                }
                // The entry is replaced by a copy flagged complete, so the loop's next pick is the
                // following index.
                mergeMutex.withLock {
                    val position = taskList.indexOfFirst { it.index == task.index }
                    if (position != -1) {
                        taskList[position] = task.copy(isCompleted = true)
                    }
                }
                AppLogger.log(
                    "LongVideoTaskManager",
                    "任务 $localTaskId 视频合并完成: index=${task.index}"
                )
                checkAllTasksCompleted()
            } else {
                // The first clip has nothing to merge with, so its download becomes the running
                // result.
                mergeMutex.withLock {
                    val position = taskList.indexOfFirst { it.index == task.index }
                    if (position != -1) {
                        taskList[position] = task.copy(isCompleted = true)
                    }
                }
                lastVideoPath = task.videoPath
                AppLogger.log(
                    "LongVideoTaskManager",
                    "任务 $localTaskId 第一个视频生成完成: index=${task.index}"
                )
                checkAllTasksCompleted()
            }
        } catch (e: Exception) {
            AppLogger.log(
                "LongVideoTaskManager",
                "任务 $localTaskId 视频合并任务处理异常: ${e.message}"
            )
            e.printStackTrace()
        }
    }

    private fun startPolling(id: String) {
        // This flag is local to one call so handleJobInfo can stop just this loop, while running
        // stops all of them.
        val isPolling = AtomicBoolean(true)
        pollingJob = scope.launch(Dispatchers.IO) {
            while (isPolling.get() && running.get()) {
                // A failed query does nothing here, so the loop waits and asks again.
                Api.with(DreamVidApi::class.java).getJobs(id.toLong())
                    .successFun2 { jobs ->
                        val info = jobs?.jobInfo
                        if (info != null) {
                            jobInfo.postValue(info)
                            handleJobInfo(this@launch, info, isPolling)
                        }
                    }
                if (isPolling.get()) {
                    delay(5000L)
                }
            }
        }
    }

    private fun showCompletionNotification(finish: Boolean) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // NotificationChannel exists only from API 26; registering an existing channel id again
        // does not create a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "task_completion_channel",
                "video_state_channel",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = "video state update"
            channel.enableVibration(true)
            channel.setShowBadge(true)
            manager.createNotificationChannel(channel)
        }
        val content = if (finish) {
            context.getString(R.string.long_video_generate_success)
        } else {
            context.getString(R.string.long_video_generate_part_success)
        }
        val notification = NotificationCompat.Builder(context, "task_completion_channel")
            .setContentTitle(context.getString(R.string.long_video_success_title))
            .setContentText(content)
            .setSmallIcon(R.drawable.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .build()
        // Completion and error notifications share this id, so the later one replaces the earlier
        // for the same task.
        manager.notify(localTaskId.hashCode(), notification)
    }

    fun setRetryCount(count: Int) {
        retryCount = count
    }

    private fun observeJobIndex() {
        // observeForever has to be called on the main thread and is never removed, so this should
        // be registered once per manager.
        jobIndex.observeForever { index ->
            if (index == null || index >= promptList.size) {
                return@observeForever
            }
            currentIndex = index
            taskIndex.set(index)
            // uploadOss suspends, so each segment runs in its own coroutine on the shared scope.
            scope.launch {
                uploadOss(
                    lastImagePath,
                    promptList[index],
                    templateIdList?.getOrNull(index),
                    apiType?.getOrNull(index)
                )
            }
        }
    }

    fun setOnError(listener: ((String, Int) -> Unit)?) {
        onError = listener
    }

    private fun showErrorNotification(errorCode: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "task_completion_channel",
                "video_state_channel",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = "video state update"
            channel.enableVibration(true)
            channel.setShowBadge(true)
            manager.createNotificationChannel(channel)
        }
        // Code 2 comes from upload failures; 4, 10 and any other value, including an error code
        // from a failed job, show the default message.
        val content = when (errorCode) {
            1 -> context.resources.getString(R.string.long_video_failed_generate)
            2 -> context.resources.getString(R.string.long_video_failed_upload)
            else -> context.resources.getString(R.string.long_video_failed_default)
        }
        val notification = NotificationCompat.Builder(context, "task_completion_channel")
            .setContentTitle(context.getString(R.string.long_video_failed_title))
            .setContentText(content)
            .setSmallIcon(R.drawable.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .build()
        manager.notify(localTaskId.hashCode(), notification)
        // The failure event is recorded only for template-based tasks.
        if (templateId != null) {
            StatisticsUtil.onEvent(context, "TensVideo", mapOf("TensVideo" to "TensVideo_failToast"))
        }
        onError?.invoke(localTaskId, errorCode)
        // Stopping the merge loop here means no later clip is merged or reported after a failure.
        stopMergeProcessor()
    }

    private suspend fun markTaskSuccess(finish: Boolean = true) {
        // Without a first-segment job id nothing is reported. The notification and merge stop
        // happen only when the server accepts the call; a failure is reported as an error.
        val id = jobId.get() ?: return
        // The success report uses the first segment's job id, which stands for the whole task.
        Api.with(DreamVidApi::class.java).setSuccess(id)
            .successFun2 {
                showCompletionNotification(finish)
                stopMergeProcessor()
                onVideoPath?.invoke(localTaskId, lastVideoPath)
            }
            .error2 { _, _ -> updateTaskState(4) }
    }

    fun start() {
        AppLogger.log("LongVideoTaskManager", "启动长视频任务: $localTaskId")
        // The merge loop starts first, so clips queued by the first segment are picked up.
        startMergeProcessor()
        observeJobIndex()
        startFirstSegment()
    }

    private fun startMergeProcessor() {
        if (mergeFinished.compareAndSet(false, true)) {
            mergeJob = scope.launch(Dispatchers.IO) {
                // Polls every 500 ms and handles only the earliest incomplete entry, which keeps
                // merges in index order.
                while (mergeFinished.get()) {
                    val nextTask = mergeMutex.withLock {
                        taskList.firstOrNull { !it.isCompleted }
                    }
                    if (nextTask != null) {
                        processMergeTask(nextTask)
                    }
                    delay(500L)
                }
            }
        }
    }

    fun stop() {
        AppLogger.log("LongVideoTaskManager", "停止长视频任务: $localTaskId")
        // Clearing running ends polling loops at their next check, and cancelling the scope stops
        // any pending launch.
        running.set(false)
        jobHandle?.cancel()
        pollingJob?.cancel()
        stopMergeProcessor()
        scope.cancel()
    }

    private fun stopMergeProcessor() {
        // Clearing the flag before cancelling makes the loop condition false even if cancellation
        // arrives late.
        mergeFinished.set(false)
        mergeJob?.cancel()
        mergeJob = null
        AppLogger.log("LongVideoTaskManager", "任务 $localTaskId 视频合并处理器已停止")
    }

    private fun updateTaskState(state: Int) {
        // Launched on the main scope because callers include IO coroutines.
        scope.launch {
            showErrorNotification(state)
        }
    }

    private fun updateJobIndex(index: Int) {
        // postValue works from any thread; if several indexes are posted before the main thread
        // runs, only the latest is delivered.
        jobIndex.postValue(index)
    }

    private suspend fun uploadOss(filePath: String, prompt: String, templateId: String?, api: String?) {
        // A missing image file ends this segment as a failed attempt.
        if (!File(filePath).exists()) {
            generateVideo(prompt, templateId, api, filePath, 1)
            return
        }
        // getSTS is inside the try, so its exceptions are reported as an upload failure.
        var result: String = ""
        try {
            result = Api.withOther(DreamVidApi::class.java).getSTS()
            // The credentials sit two levels deep in the response, under data and then data again.
            val data = JSON.parseObject(result).getJSONObject("data").getString("data")
            val value = StsBean().getJson(data)
            val bean = JSON.parseObject(value, StsBean::class.java)
            AppConfig.setStsBean(bean)
            // A successful upload continues with the returned URL as the image for generateVideo.
            OssHelper().upload(filePath, object : OssHelper.UploadCallback {
                override fun onSuccess(url: String) {
                    scope.launch {
                        generateVideo(prompt, templateId, api, url)
                    }
                }

                override fun onFailure() {
                    updateTaskState(2)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log("LongVideoTaskManager", "任务 $localTaskId uploadOss: str = $result")
            // 402：次数不足
            if (runCatching { JSON.parseObject(result).getIntValue("code") }.getOrNull() == 402) {
                updateTaskState(10)
            } else {
                updateTaskState(2)
            }
        }
    }

    /**
     * 当前任务信息
     */
    val jobInfoFlow = MutableStateFlow<Jobs.JobInfo?>(null)

    /**
     * 任务名称
     */
    private fun taskLabel(): String {
        return localTaskId
    }

    private suspend fun mergeVideoByFfmpeg(
        originalVideoPath: String,
        extendedVideoPath: String,
        outputVideoPath: String
    ): String {
        return withContext(Dispatchers.IO) {
            val outputFile = File(outputVideoPath)
            // The output is deleted first so a stale file cannot be taken for this merge's result.
            if (outputFile.exists()) {
                outputFile.delete()
            }

            // 统一分辨率640x640
            val command =
                "-i $originalVideoPath -i $extendedVideoPath " +
                        "-filter_complex " +
                        "[0:v]scale=640:640:force_original_aspect_ratio=increase,crop=640:640,setsar=1[v0];" +
                        "[1:v]scale=640:640:force_original_aspect_ratio=increase,crop=640:640,setsar=1[v1];" +
                        "[v0][v1]concat=n=2:v=1:a=0 -r 30 " +
                        "-c:v libx264 -an " +
                        outputVideoPath + " -y"

            AppLogger.d("LongVideoTaskManager", "任务 ${taskLabel()} mergeVideoByFfmpeg: command = $command")

            // 执行命令
            val session = FFmpegKit.execute(command)

            // On failure the original video's path is returned instead of the merged one, so the
            // caller keeps the earlier segments.
            if (ReturnCode.isSuccess(session.returnCode)) {
                AppLogger.d("LongVideoTaskManager", "任务 ${taskLabel()} mergeVideoByFfmpeg 成功")
                outputVideoPath
            } else {
                AppLogger.d("LongVideoTaskManager", "任务 ${taskLabel()} mergeVideoByFfmpeg 失败")
                AppLogger.d("LongVideoTaskManager", session.output)
                originalVideoPath
            }
        }
    }

    private suspend fun loadLastFrame(
        scope: CoroutineScope,
        downloadPath: String
    ) {
        scope.launch {
            val frame = extractLastFrame(downloadPath)
            setLastFrame(frame ?: "")
        }
    }

    private suspend fun handleJobInfo(
        scope: CoroutineScope?,
        it: Jobs.JobInfo?,
        shouldContinue: AtomicBoolean
    ) {
        jobInfoFlow.value = it
        AppLogger.d("LongVideoTaskManager", "it?.status = ${it?.status.toString()}")
        // A non-empty video URL means the job is done, whatever its status.
        if (it?.video?.isNotEmpty() == true) {
            shouldContinue.set(false)
            // 视频生成成功
            handleVideoGenerationSuccess(scope ?: this.scope, it)
        } else if (it != null && it.status == 2) {
            // 生成失败
            shouldContinue.set(false)
            // The job's error code is stored in retryCount: with code 5 the retry runs with 6,
            // which ends the task and reports 5 as the error code; only a negative code leads to a
            // new attempt.
            setErrorCode(it.error_code)
            retryAfterFailure(
                requestKey(),
                requestSecret(),
                requestModel(),
                requestPrompt(),
                retryCount()
            )
            // 记录重试次数
            setRetryCount(retryCount() + 1)
        }
    }

    private fun logQueryFailure(
        i: Int,
        s: String?,
        shouldContinue: AtomicBoolean
    ) {
        AppLogger.d("LongVideoTaskManager", "任务 ${taskLabel()} 查询失败: i = $i, s = $s")
        shouldContinue.set(false)
        retryDelay(500)
    }

    private fun setLastFrame(s: String) {
        lastImagePath = s
    }

    /** The failed segment's error code, the field a failure that ends the task reports. */
    fun setErrorCode(errorCode: Int) {
        setRetryCount(errorCode)
    }

    /** The template of the segment being generated, or "" for a plain prompt. */
    fun requestKey(): String {
        return templateId ?: ""
    }

    /** The api the segment went through. */
    fun requestSecret(): String {
        return apiName ?: ""
    }

    /** The start image of the segment. */
    fun requestModel(): String {
        return imagePath
    }

    /**
     * The prompt of the segment, resent unchanged on a retry.
     */
    fun requestPrompt(): String {
        return prompt
    }

    private fun retryCount(): Int {
        return retryCount
    }

    private suspend fun retryAfterFailure(
        key: String,
        secret: String,
        model: String,
        prompt: String,
        retryCount: Int
    ) {
        // ifEmpty turns the empty strings from requestKey and requestSecret back into null, so a
        // missing template or api is resent as null.
        generateVideo(prompt, key.ifEmpty { null }, secret.ifEmpty { null }, model, retryCount + 1)
    }

    private fun retryDelay(delayMs: Int) {}
}
