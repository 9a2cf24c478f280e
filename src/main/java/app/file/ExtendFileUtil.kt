package app.file

import android.content.Context
import com.ellerix.main.dv.bean.Jobs
import java.io.File

/**
 * Where an extended video's merged result is kept (DvMainViewModel.extendVideo writes it; the
 * library and the player read it).
 */
object ExtendFileUtil {
    fun getExtendFilePath(context: Context, job: Jobs.JobInfo): String =
        File(context.filesDir, "DreamVid/extend_${job.title}").absolutePath
}
