/*
 * Declares a FileOperationException subtype whose destination and reason must be passed
 * explicitly, though either may be null.
 */
package app.io

import java.io.File

internal class FileFailureWithPaths(
    file: File,
    other: File?,
    reason: String?
) : FileOperationException(file, other, reason)
