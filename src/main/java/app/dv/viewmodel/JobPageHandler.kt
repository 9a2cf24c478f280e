/*
 * Reacts to a freshly fetched page of jobs by starting three concurrent coroutines that share the
 * view model's state. One pre-downloads the first job's video into the cache's DreamVid folder
 * when it is missing or unplayable. Another merges extended jobs. The last sets each job's merge
 * status from the need-deal table and local files. It then updates paging flags, appends the page
 * to currentJobs, rebuilds pendingJobs and notifies observers on the main thread. Nothing orders
 * these coroutines, and the second and third both write mergeStatus.
 */
package app.dv.viewmodel

import androidx.lifecycle.viewModelScope
import app.bean.AppDatabaseHolder
import app.bean.AppLogger
import app.util3.VideoUtil
import app.file.ExtendFileUtil
import com.ellerix.main.App
import com.ellerix.main.dv.bean.Jobs
import com.ellerix.main.dv.bean.NeedDealBean
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 处理任务状态
 * 1、合成mp4的准备
 * 2、状态的更新
 */
class JobPageHandler(private val vm: DvMainViewModel,private val page:Int,private val scope: CoroutineScope): (Jobs?) -> Unit {
    override fun invoke(jobs: Jobs?) {
        handleJobs(jobs)
    }

    /**
     * Canonical paths resolve ".." and symlinks. The appended separator stops a sibling such as
     * "DreamVidX" from passing as inside "DreamVid". A title of "../x" resolves to cacheDir/x and
     * is rejected, and any error while resolving counts as outside.
     */
    private fun isInsideDir(baseDir: File, target: File): Boolean {
        return try {
            target.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * A null Jobs object or a null list ends the call before any coroutine starts.
     */
    fun handleJobs(jobs: Jobs?) {
        if (jobs == null) return
        val jobs = jobs.list ?: return
        val privatePageSize = DvMainViewModel.pageSize
        val privateCurrentJobs = vm.currentJobs
        AppLogger.log(vm.TAG,"getJobList: page = ${page},page_size = $privatePageSize,jobs = $jobs,currentJobs = $privateCurrentJobs")
        scope.launch(Dispatchers.IO) {
            val newPageJob = jobs.getOrNull(0)
            //优先下载第一条视频
            if (newPageJob!=null && newPageJob.status == 1) {
                val path = "${App.getInstance().cacheDir.absolutePath}/DreamVid/${newPageJob.title}"
                if (!isInsideDir(File(App.getInstance().cacheDir, "DreamVid"), File(path))) {
                    AppLogger.log(vm.TAG, "预加载: 视频路径不在缓存目录内 ${newPageJob.title}")
                    return@launch
                }
                if (File(path).exists()) {
                    AppLogger.log(vm.TAG, "当前视频已存在，判断是否能进行播放")
                    // A failure during the validity check is handled like a corrupt file, so the
                    // video is downloaded again to the same path.
                    try {
                        if (VideoUtil.isVideoValid(path)) {
                            AppLogger.log(vm.TAG, "本地视频已经进行了预加载")
                        } else {
                            AppLogger.log(vm.TAG, "预加载: 本地视频损坏需要重新下载")
                            vm.downloadVideo(newPageJob.video, path)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLogger.log(vm.TAG, "预加载: 本地视频损坏需要重新下载")
                        vm.downloadVideo(newPageJob.video, path)
                    }
                } else {
                    AppLogger.log(vm.TAG, "预加载: 本地视频不存在进行预加载")
                    vm.downloadVideo(newPageJob.video, path)
                }
            }
        }
        // Extended jobs with status 1 are handed to mergeVideo, while status 2 jobs get merge
        // status 2 straight away.
        scope.launch(Dispatchers.IO) {
            for (job in jobs) {
                AppLogger.log(vm.TAG,"getJobList: ${job.id},extend = ${job.extend}")
                if (job.extend == 1) {
                    if (job.status == 1) {
                        vm.mergeVideo(job)
                    } else if (job.status == 2) {
                        job.mergeStatus = 2
                    }
                }
            }
        }
        vm.viewModelScope.launch(Dispatchers.IO) {
            val needDealSet = HashSet<NeedDealBean>()
            needDealSet.addAll(AppDatabaseHolder.database.needDeal().getAll())
            //筛选出需要处理的ID
            val needDealId = HashSet<String>()
            for (it in needDealSet) {
                needDealId.add(it.generateVideoId)
            }
            //筛选本地存在的文件，用来判断merge合成是否已经合成过
            for (job in jobs) {
                if (job.extend == 1 && job.status == 1) {
                    //筛选出合成成功的视频,在需要处理的任务列表中，判断本地是否已存在，并且能进行播放
                    if (needDealId.contains(job.id)) {
                        val filterFile = ExtendFileUtil.getExtendFilePath(App.getInstance(),job)
                        val file = File(filterFile)
                        if (file.exists()) {
                            val valid = VideoUtil.isVideoValid(filterFile)
                            if (valid) { //本地文件是有效的，修改状态
                                job.mergeStatus = 1
                            }
                        }
                    } else {
                        //不在任务列表中的合成视频，接口返回的时候只要是状态为1 的视频都算完成
                        job.mergeStatus = 1
                    }
                }
            }

            // A short page marks the end of the list, so with pageSize 20 a page of 12 jobs sets
            // hasMore to false.
            if (jobs.size < DvMainViewModel.pageSize) {
                vm.hasMore.set(false)
            } else {
                vm.hasMore.set(true)
            }
            // An empty page neither advances pageNumber nor adds to currentJobs.
            if (jobs.isNotEmpty()) {
                vm.pageNumber.incrementAndGet()
                vm.currentJobs.addAll(jobs)
            }
            // pendingJobs is rebuilt from every accumulated job, not just this page.
            vm.pendingJobs.clear()
            //处理第一页没有轮询的逻辑，需要把接口返回为0的数据重新修改为轮询
            for (it in vm.currentJobs) {
                // Status 0 jobs are reset by their id converted to Int, so that polling resumes
                // for them.
                if (it.status == 0) {
                    vm.resetJob(it.id.toInt())
                }
                if (it.status == 1) {
                    vm.pendingJobs.add(it)
                }
            }
            vm.loadFinished.set(true)
            // notifyJobs runs on the main dispatcher only after all the state above is written.
            withContext(Dispatchers.Main) {
                vm.notifyJobs()
            }
        }
    }
}
