/*
 * Exposes top-level entry points that pass straight through to FileTreeOps, one for a recursive
 * copy and one for reading a file as text.
 */
package app.io

import java.io.File
import java.io.FileNotFoundException

// Forwards the call, mask and marker included, to FileTreeOps.
@Throws(FileNotFoundException::class, FileOperationException::class)
public fun copyRecursively(
    file: File,
    target: File,
    overwrite: Boolean,
    bufferSize: Int,
    mask: Int,
    marker: Any?
): File = FileTreeOps.copyRecursively(file, target, overwrite, bufferSize, mask, marker)

/**
 * Delegates entirely to FileTreeOps.stringOf and adds no handling of its own.
 */
public fun stringOf(file: File): String = FileTreeOps.stringOf(file)
