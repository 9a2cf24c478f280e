package app.io

import java.io.File
import java.io.IOException

/**
 * The message is built by fileMessage from file, other and reason.
 */
public open class FileOperationException(
    /** The source file causing this exception. */
    public val file: File,
    /** The destination file causing this exception. */
    public val other: File?,
    /** The reason for this exception. */
    public val reason: String?
) : IOException(fileMessage(file, other, reason))
