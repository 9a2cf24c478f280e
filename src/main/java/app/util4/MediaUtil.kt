/*
 * Reads a video's width and height with a MediaMetadataRetriever, which the finally block releases
 * on success and on failure alike.
 */
package app.util4

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri

object MediaUtil {
    /** A video's width and height, or an empty list when it can't be read. */
    fun getVideoSize(context: Context, uri: Uri): List<Int> {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull()
            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull()
            // A missing or non-numeric width or height gives the same empty list as an unreadable
            // source, so callers must check the size before indexing.
            if (width == null || height == null) emptyList() else listOf(width, height)
        } catch (e: Exception) {
            emptyList()
        } finally {
            retriever.release()
        }
    }
}
