package trim

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri

/** The trimmer stand-in's size probe: [width, height] of a video, empty when unreadable. */
object VideoUtils {
    fun getVideoSize(context: Context, uri: Uri): List<Int> {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            listOfNotNull(
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull(),
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull()
            )
        } finally {
            retriever.release()
        }
    }
}
