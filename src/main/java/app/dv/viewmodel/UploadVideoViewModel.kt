/*
 * Keeps an in-memory list of saved video records in step with the database and publishes whether
 * any exist. Each add, delete or update writes on the IO dispatcher and then calls getContent,
 * which reloads every row, removes records whose file is gone, refills videos under a lock and
 * posts the empty or non-empty state on the main thread. Observers should read videos after
 * stateLiveData fires.
 */
package app.dv.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bean.AppDatabaseHolder
import app.bean.AppLogger
import com.ellerix.main.dv.bean.MyVideoBean
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UploadVideoViewModel : ViewModel() {

    companion object {
        const val stateEmpty = 0
        const val stateNotEmpty = 1
    }

    /**
     * Replaced wholesale on each refresh, and the copy-on-write list lets readers iterate a stable
     * snapshot.
     */
    val videos = CopyOnWriteArrayList<MyVideoBean>()

    // 0 空内容(数据库中没有已保存记录)。
    // 1 非空内容(至少有一条已保存记录)。
    val state = AtomicInteger()
    val stateLiveData = MutableLiveData<Int>()

    fun addVideo(video: MyVideoBean) {
        AppLogger.instance.log("UploadVideoViewModel", "addVideo: $video")
        viewModelScope.launch(Dispatchers.IO) {
            val videoDao = AppDatabaseHolder.instance.getDatabase().videoDao()
            videoDao.insert(video)
            // Runs after the insert finishes, but getContent launches its own coroutine, so the
            // refresh is not awaited here.
            getContent()
        }
    }

    fun deleteVideo(video: MyVideoBean) {
        AppLogger.instance.log("UploadVideoViewModel", "deleteVideo: video = $video")
        viewModelScope.launch(Dispatchers.IO) {
            val videoDao = AppDatabaseHolder.instance.getDatabase().videoDao()
            videoDao.delete(video)
            getContent()
        }
    }

    fun getContent() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val list = AppDatabaseHolder.instance.getDatabase().videoDao().getAll()
                AppLogger.instance.log("UploadVideoViewModel", "getContent: videos = $list")
                val removeList = ArrayList<MyVideoBean>()
                // 如果视频文件不存在了，从数据库中干掉相应的记录。
                list.forEach {
                    // Example: three rows where one file was deleted from disk give one entry in
                    // removeList, and that row is also deleted from the database.
                    if (!File(it.path).exists()) {
                        removeList.add(it)
                    }
                }
                AppLogger.instance.log("UploadVideoViewModel", "getContent: needRemove = $removeList")
                list.removeAll(removeList)
                removeList.forEach {
                    AppDatabaseHolder.instance.getDatabase().videoDao().delete(it)
                }
                // Locking makes clear, addAll and sort one step against other refreshes, so two
                // concurrent reloads cannot mix their rows.
                synchronized(videos) {
                    videos.clear()
                    videos.addAll(list)
                    if (videos.size > 1) {
                        videos.sortWith(VideoIdComparator())
                    }
                }
                withContext(Dispatchers.Main) {
                    // Uses the list after missing files are dropped, so three rows whose files are
                    // all gone still yield stateEmpty.
                    if (list.isEmpty()) {
                        updateState(stateEmpty)
                    } else {
                        updateState(stateNotEmpty)
                    }
                }
            } catch (e: Exception) {
                // On any failure the list and state keep their previous values.
                e.printStackTrace()
            }
        }
    }

    /**
     * Setting LiveData.value requires the main thread, which is why getContent switches to
     * Dispatchers.Main first.
     */
    fun updateState(state: Int) {
        this.state.set(state)
        stateLiveData.value = state
    }

    fun updateVideo(video: MyVideoBean) {
        AppLogger.instance.log("UploadVideoViewModel", "updateVideo: myVideo = $video")
        viewModelScope.launch(Dispatchers.IO) {
            val videoDao = AppDatabaseHolder.instance.getDatabase().videoDao()
            videoDao.update(video)
            getContent()
        }
    }

    class VideoIdComparator : Comparator<MyVideoBean> {
        override fun compare(o1: MyVideoBean, o2: MyVideoBean): Int {
            // Arguments are reversed, so ids are sorted in descending order: ids 3 and 5 give
            // compareValues(5, 3) > 0, placing 5 first.
            return compareValues(o2.id, o1.id)
        }
    }

}
