/*
 * Subclasses FileProvider and adds nothing, so it behaves as the library FileProvider.
 */
package com.ellerix.main.dv.provider

import androidx.core.content.FileProvider

class AppFileProvider: FileProvider() {
}
