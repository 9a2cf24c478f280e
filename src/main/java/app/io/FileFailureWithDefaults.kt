/*
 * Declares a FileOperationException subtype whose destination and reason default to null.
 */
package app.io

import java.io.File

internal class FileFailureWithDefaults(
    file: File,
    other: File? = null,
    reason: String? = null
) : FileOperationException(file, other, reason)
