/*
 * Turns a content Uri into a file-system path by querying content providers. getFilePath first
 * asks the Uri's own provider for the `_data` column. If that returns null or throws, it takes the
 * last colon-separated part of the Uri path and looks it up as an `_ID` in the external MediaStore
 * files table. readFilePath uses that path only if the file can be read; otherwise it hands the
 * Uri's input stream to Logger.copyToTempFile and returns that result.
 */
package app.util4

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import java.io.File
import java.io.FileNotFoundException

object FilePathResolver {
    /**
     * Never throws. Every failure is logged through ErrorLogger and ends as null.
     */
    @JvmStatic
    fun getFilePath(context: Context, uri: Uri): String? {
        var filePath: String?
        try {
            // Errors from the first query are swallowed here so that the id fallback still runs.
            // An example is a provider without a `_data` column, where getColumnIndexOrThrow
            // throws IllegalArgumentException.
            filePath = try {
                queryDataColumn(context, uri)
            } catch (e: Exception) {
                ErrorLogger.error(Log.getStackTraceString(e))
                null
            }
            // The fallback also runs when the provider returned a row whose `_data` is null. For
            // example, the path "/document/image:42" is looked up as id "42".
            if (filePath == null) {
                val paths = uri.path
                if (paths != null) {
                    // The text after the last colon of the Uri path is looked up as a MediaStore
                    // _ID. If there is no colon, the whole path is used.
                    val array = paths.split(":")
                    val string = array.last()
                    filePath = queryMediaDataById(context, string)
                } else {
                    filePath = null
                }
            }
        } catch (e: Exception) {
            ErrorLogger.error(Log.getStackTraceString(e))
            filePath = null
        }
        return filePath
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun readFilePath(context: Context, uri: Uri): String {
        val filePath = getFilePath(context, uri)
        return if (filePath != null && File(filePath).canRead()) {
            filePath
        } else {
            // 路径不可用或不可读时，改为根据 uri 的内容流获取
            val inputStream = context.contentResolver.openInputStream(uri)
            Logger.copyToTempFile(context, inputStream)
        }
    }

    /**
     * moveToFirst's result is not checked. On an empty cursor, getString throws, and getFilePath
     * catches that and falls back to the id lookup.
     */
    fun queryDataColumn(context: Context, uri: Uri): String? {
        var cursor: Cursor? = null
        try {
            val proj = arrayOf("_data")
            val contentResolver: ContentResolver = context.contentResolver
            cursor = contentResolver.query(uri, proj, null, null, null)
            if (cursor == null) {
                return null
            }
            val columnNamesIndex = cursor.getColumnIndexOrThrow("_data")
            cursor.moveToFirst()
            val text = cursor.getString(columnNamesIndex)
            return text
        } finally {
            // The finally block closes the cursor on both the normal return and the exception
            // path.
            cursor?.close()
        }
    }

    /**
     * The id travels as a selection argument, not inside the SQL text, so any string can be passed
     * as it is.
     */
    fun queryMediaDataById(context: Context, idStr: String): String? {
        var cursor: Cursor? = null
        try {
            val filePathUri = MediaStore.Files.getContentUri("external")
            cursor = context.contentResolver.query(
                filePathUri,
                arrayOf<String>(MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA),
                "(" + MediaStore.Files.FileColumns._ID + " IN (?))", arrayOf(idStr), null
            )
            if (cursor != null) {
                val columnNamesIndex = cursor.getColumnIndexOrThrow("_data")
                // Returns on the first row, so only the first match counts; an empty or null
                // cursor gives null.
                while (cursor.moveToNext()) {
                    val data = cursor.getString(columnNamesIndex)
                    return data
                }
            }
        } finally {
            cursor?.close()
        }
        return null
    }
}
