/*
 * Starts video generation for the OOTD at currentPosition; the CodeTable range containing type
 * picks the view-model call.
 */
package com.ellerix.main.dv.activity

import app.util3.CodeTable

suspend fun CreateOOTDActivity.generateOotd() {
    val ootdBean = ootds.getOrNull(currentPosition) ?: return
    // A type in neither range starts no generation.
    when (type) {
        in CodeTable.range8xx -> vm.generateVideo(ootdBean, filePath)
        in CodeTable.range600 -> {
            val model = veoBeans.getOrNull(currentPosition) ?: return
            vm.generateVideoWithResolution(ootdBean, model, filePath)
        }
    }
}
