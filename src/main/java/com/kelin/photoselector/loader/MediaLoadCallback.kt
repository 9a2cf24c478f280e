/*
 * Loads image, audio and video entries from the device media store through a cursor loader and
 * turns them into Picture and Album models. onCreateLoader builds the query. When the loader
 * delivers a cursor, onLoadFinished walks it on a background coroutine and drops unreadable files,
 * tiny videos and over-long videos. Kept items go to the optional onBatchLoaded callback in groups
 * of BATCH_SIZE on the main thread, and after that onLoaded receives one album per parent folder
 * plus an all-items album at the front. onLoaderReset cancels a walk still running, so it stops at
 * its next hop to the main thread.
 */
package com.kelin.photoselector.loader

import android.content.Context
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import com.kelin.photoselector.PhotoSelector
import com.ellerix.main.R
import com.kelin.photoselector.model.Album
import com.kelin.photoselector.model.Picture
import com.kelin.photoselector.model.PictureType
import com.kelin.photoselector.model.formatToDurationString
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * onBatchLoaded receives (items, isFirst, isFinal): isFirst is true only on the first call of a
 * load and isFinal only on the last. onLoaded then gets the album list, which is empty when
 * nothing was kept.
 */
internal class MediaLoadCallback(
    private val context: Context,
    private val maxDuration: Long,
    private val needFoundType: Int,
    private val onBatchLoaded: ((List<Picture>, Boolean, Boolean) -> Unit)? = null,
    private val onLoaded: (List<Album>) -> Unit
) : LoaderManager.LoaderCallbacks<Cursor> {

    val TAG = "MediaLoadCallback"

    private val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd") }


    var limit = 20

    var offset = 20

    /**
     * MainScope runs on the main dispatcher with a supervisor job. Work launched here picks
     * Dispatchers.Default explicitly, and only its children are ever cancelled, so the scope stays
     * usable for later loads.
     */
    private val mainScope by lazy { MainScope() }
    private val max = Int.MAX_VALUE

    /**
     * Turns the millisecond date_modified value into a yyyy-MM-dd day string for each Picture.
     */
    private val dataFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.CHINA) }

    /**
     * Returns the stored duration when it is positive; otherwise it returns 0 for files under 4096
     * bytes and for non-video rows, and for videos it reads the duration from the file metadata.
     * Example: a 5 MB video row with duration 0 opens the file, and if the metadata lacks a
     * duration key the result is 1, so the value is still non-zero.
     */
    private fun getDuration(
        initDuration: Long,
        isVideo: Boolean,
        size: Long,
        path: String
    ): Long {
        var duration = initDuration

        if (duration <= 0) {
            duration = when {
                size < 4096 -> {
                    0L
                }

                isVideo -> {
                    val retriever = MediaMetadataRetriever()
                    try {
                        retriever.setDataSource(path)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The finally block releases the retriever even when extraction or toLong
                    // throws; that exception then propagates to the caller.
                    try {
                        retriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_DURATION
                        )?.toLong() ?: 1L
                    } finally {
                        retriever.release()
                    }
                }

                else -> 0L
            }
        }
        return duration
    }

    /**
     * Queries the external volume's Files table, which mixes all media types, and keeps only rows
     * larger than 100 KiB (102400 bytes). Rows are sorted newest modification first, which makes
     * the first item of each album, and of the whole list, the most recently modified kept file.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        Log.e(TAG, "onCreateLoader>>")
        return CursorLoader(
            context,
            MediaStore.Files.getContentUri("external"),
            arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.DURATION,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.MediaColumns.DATE_MODIFIED
            ),
            MediaStore.Images.Media.SIZE + " > 100 * 1024",
            null,
            MediaStore.MediaColumns.DATE_MODIFIED + " DESC"
        )
    }

    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
        // Cursor reading and filtering run on Dispatchers.Default, while every callback is invoked
        // after a withContext hop back to Dispatchers.Main.
        mainScope.launch(Dispatchers.Default) {
            try {
                if (cursor == null || cursor.count <= 0) {
                    Log.d(TAG, "onLoadFinished: cursor = $cursor,cursor.count =${cursor?.count}")
                    // 空结果也回调一次 isFinal=true，让上层收到完成信号
                    withContext(Dispatchers.Main) {
                        // 调用 onBatchLoaded 回调，通知空结果
                        onBatchLoaded?.let { callback ->
                            try {
                                callback.invoke(emptyList(), true, true)
                            } catch (e: Exception) {
                                Log.e(TAG, "onBatchLoaded empty error", e)
                            }
                        }
                        onLoaded(emptyList())
                    }
                    return@launch
                }
                // Resets the position, because the do-while below reads the current row before
                // advancing.
                cursor.moveToFirst()


                val result = ArrayList<Picture>()
                
                // 用于批量回调
                val batch = ArrayList<Picture>(BATCH_SIZE)
                // With 25 kept rows the calls are (10, first, not final), (10, not first, not
                // final) and (5, not first, final). With exactly 20, the third call is an empty
                // final list. If every row is filtered out, the only call is an empty list that is
                // both first and final.
                var isFirstBatch = true

                // An exception while reading a row ends the walk early, but the items collected so
                // far still go through the final batch and album callbacks below.
                try {
                    // Inside this do-while, continue jumps to the loop condition, so skipped rows
                    // still advance the cursor. The loop also stops if the cursor gets closed
                    // meanwhile.
                    do {
                        val path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                        Log.d(TAG,"onLoadFinished: path = ${path}")
                        val name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME))
                        val file = if (path.isNullOrEmpty()) null else File(path)
                        val size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE))
                        val mediaType = cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE))
                        // Only image, audio and video rows are kept (the audio picker takes its files
                        // from this list); any kept row that is not video is treated as a photo.
                        if (mediaType != MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE && mediaType != MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO && mediaType != MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) continue
                        val isVideo = mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                        val type = if (isVideo) PictureType.VIDEO else PictureType.PHOTO
                        Log.d(TAG,"onLoadFinished: name = ${name}")
                        Log.d(TAG,"onLoadFinished: isVideo = ${isVideo}")
                        var duration =
                            if (type == PictureType.VIDEO) cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DURATION)) else 0
                        // For photo and audio rows the duration stays 0; only videos with a
                        // non-positive stored duration trigger a metadata read.
                        duration = getDuration(duration, isVideo, size, path)
                        // Missing paths or files are dropped for every type, while the 4096-byte
                        // floor applies only to videos, since type here is either VIDEO or PHOTO.
                        if (file == null || !file.exists() || (type != PictureType.PHOTO && size < 4096)) {
                            Log.d("PhotoSelector:", "照片或视频读取失败：path=$path, name=$name")
                            continue
                        }
                        // Durations are in milliseconds, as the media store and
                        // MediaMetadataRetriever report them, so maxDuration uses the same unit; 0
                        // or a negative value disables the limit. Example: maxDuration 60000 drops
                        // a 61000 ms video.
                        if (type == PictureType.VIDEO && maxDuration > 0 && duration > maxDuration) {
                            Log.d(
                                "PhotoSelector:",
                                "过滤过长的视频：path=$path, name=$name, duration=${duration.formatToDurationString()}"
                            )
                            continue
                        }

                        // 读取日期
                        var date = 0L
                        try {
                            val dateModifiedIndex = cursor.getColumnIndex("date_modified")
                            // date_modified is stored in seconds, hence the conversion to
                            // milliseconds; if the column cannot be read, date stays 0 and the
                            // epoch day is formatted.
                            date = cursor.getLong(dateModifiedIndex) * 1000
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        val picture = Picture(
                            file.absolutePath,
                            size,
                            type,
                            if (type == PictureType.VIDEO) duration.formatToDurationString() else "",
                            dataFormat.format(date)
                        )
                        result.add(picture)

                        // 添加到批量列表
                        batch.add(picture)
                        
                        // 当达到批量大小时，回调一次
                        if (batch.size >= BATCH_SIZE && onBatchLoaded != null) {
                            // The callback gets its own copy because batch is cleared and refilled
                            // for the next group right after.
                            val batchCopy = ArrayList(batch)
                            batch.clear()
                            withContext(Dispatchers.Main) {
                                try {
                                    onBatchLoaded.invoke(batchCopy, isFirstBatch, false)
                                } catch (e: Exception) {
                                    Log.e(TAG, "onBatchLoaded error", e)
                                }
                            }
                            // isFirstBatch flips only after a batch was actually delivered, so
                            // whichever call comes first, full, partial or empty, is the one
                            // marked first.
                            isFirstBatch = false
                        }
                        
                    } while (cursor.isClosed.not() && cursor.moveToNext())
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // 回调剩余不足一批的数据（最后一批）
                if (batch.isNotEmpty() && onBatchLoaded != null) {
                    val batchCopy = ArrayList(batch)
                    batch.clear()
                    withContext(Dispatchers.Main) {
                        try {
                            onBatchLoaded.invoke(batchCopy, isFirstBatch, true)
                        } catch (e: Exception) {
                            Log.e(TAG, "onBatchLoaded last batch error", e)
                        }
                    }
                } else if (onBatchLoaded != null) {
                    // 如果最后一批是空的，也要发送空的最终回调
                    withContext(Dispatchers.Main) {
                        try {
                            // Covers a kept count that is zero or an exact multiple of BATCH_SIZE,
                            // so a caller of onBatchLoaded always sees exactly one call with
                            // isFinal true.
                            onBatchLoaded.invoke(emptyList(), isFirstBatch, true)
                        } catch (e: Exception) {
                            Log.e(TAG, "onBatchLoaded final signal error", e)
                        }
                    }
                }

                Log.d(TAG, "onLoadFinished: result size = ${result.size}")
                // 最后回调完整数据
                withContext(Dispatchers.Main) {
                    onLoaded(
                        if (result.isEmpty()) emptyList() else {
                            // groupBy keeps first-seen order for both keys and values, so albums
                            // follow the order of their newest item and each album's cover is its
                            // newest file.
                            result.groupBy {
                                it.parent
                            }.map {
                                val picture = it.value.first()
                                Album(PhotoSelector.transformAlbumName(context, picture.parentName), picture, it.value)
                            }.toMutableList().apply {
                                // The combined album goes to index 0 with the overall newest item
                                // as cover; result is non-empty in this branch, so first() cannot
                                // throw.
                                val picture = result.first()
                                add(
                                    0,
                                    Album(
                                        context.getString(R.string.kelin_photo_selector_all),
                                        picture,
                                        result,
                                        picture.rootDirName
                                    )
                                )
                            }
                        }
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        // Cancelling only the children stops a walk in progress at its next suspension point, a
        // withContext hop, while mainScope stays usable for the next load.
        mainScope.coroutineContext.cancelChildren()
    }

    companion object {
        /**
         * 每 10 条数据回调一次
         */
        private const val BATCH_SIZE = 10
    }
}
