/*
 * Reconciles the job ids stored in JobPreferences with a freshly fetched job list. Finished and
 * ended jobs whose ids are stored are removed from storage. Merge jobs are either passed to the
 * view model for merging, or marked with mergeStatus 1 and removed when they cannot be merged. One
 * short toast then reports the outcome on the main thread.
 */
package com.ellerix.main.dv.fragment

import android.widget.Toast
import app.bean.AppDatabaseHolder
import app.bean.AppLogger
import app.core.JobPreferences
import com.ellerix.main.R
import com.ellerix.main.App
import com.ellerix.main.dv.bean.Jobs
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LibraryVideoFragment.checkFinishedJobs(jobs:List<Jobs.JobInfo>) {
    ////检查一下任务是否有结束？
    val loadingIds = JobPreferences.getJobIds(App.instance)
    // With nothing stored there is nothing to match, so no job is examined and no toast appears.
    if (loadingIds.isEmpty()) {
        //无任务，直接返回
        return
    }

    //当前任务查询到结束的id
    val idList =  CopyOnWriteArrayList<String>()
    var mergeFlag = false
    var loadFlag = false
    jobs.forEach { info->
        var endId = -1L
        loadingIds.forEach { id ->
            if (id == info.id.toLong()) {
                //这个id在进行中的任务列表里
                if (info.status == 1) {
                    //任务完成

                    if(info.extend!=1){
                        //extend 为 1 时是视频合并任务，需要先合成；其他情况仅改变任务状态
                        endId = id
                        idList.add(info.id)
                        mergeFlag = true
                    }else{
                        // The lookup uses the job id as the generate id, and mergeCount on the
                        // found record decides whether a merge is attempted.
                        AppDatabaseHolder.database.needDealDao().getByGenerateId(info.id)?.let {

                            if(it.mergeCount != 0){
                                AppLogger.i("LibraryFragment","之前合成过，但是失败了，后面应该还是会失败，直接不再合成")
                                info.mergeStatus = 1
                                // The id is dropped from the stored list and checking moves on to
                                // the next id.
                                JobPreferences.removeJobId(requireContext(),id)
                                return@forEach
                            }

                        }?: let {
                            AppLogger.i("LibraryFragment","videoMerge: needDealBean为空，退出合并逻辑")
                            info.mergeStatus = 1
                            JobPreferences.removeJobId(requireContext(),id)
                            return@forEach
                        }
                        AppLogger.i("LibraryFragment","启动合成视频的任务")
                        // This id stays stored, so a later call with the same list examines the
                        // job again.
                        vm?.mergeVideo(info)
                    }


                }else if(info.status ==2){
                    //结束状态
                    endId = id
                    loadFlag = true
                }
            }
            // Removal happens inside the id loop, right after a matching finished or ended job
            // sets endId.
            if (endId != -1L) JobPreferences.removeJobId(requireContext(),endId)
        }
    }

    //有任务结束时提示
    if(mergeFlag){
        // mergeFlag outranks loadFlag, so a call with both kinds shows only the mergeDoneMessage
        // toast; Dispatchers.Main puts the toast on the UI thread.
        withContext(Dispatchers.Main){
            Toast.makeText(
                requireContext(),
                getString(R.string.mergeDoneMessage),
                Toast.LENGTH_SHORT
            ).show()
        }
    }else if(loadFlag){
        withContext(Dispatchers.Main){
            Toast.makeText(
                requireContext(),
                getString(R.string.loadDoneMessage),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
