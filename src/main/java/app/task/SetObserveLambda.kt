/*
 * Handles an emitted index: it stores the index as the manager's current index, then launches a
 * merge using the name, URL and cover at that position.
 */
package app.task

import app.bean.AppLogger
import kotlinx.coroutines.launch

class SetObserveLambda(private val manager: LongVideoTaskManager) : Function1<Int, Unit> {

    override operator fun invoke(it: Int) {
        manager.currentIndex.set(it)
        manager.scope.launch {
            AppLogger.log("LongVideoTaskManager", "任务 ${manager.taskName}: it = $it")
            // An index past the name list starts no merge.
            val currentTaskName = manager.nameList.getOrNull(it) ?: return@launch
            val firstVideoUrl = manager.urlList?.getOrNull(it)
            val aiVideoCover = manager.coverList?.getOrNull(it)
            manager.mergeVideos(manager.outputPath, currentTaskName, firstVideoUrl, aiVideoCover)
        }
    }
}
