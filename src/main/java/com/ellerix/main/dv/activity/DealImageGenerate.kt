/*
 * Delegates straight to the activity's generate() call, adding no logic.
 */
package com.ellerix.main.dv.activity

suspend fun CreateOOTDActivity.dealImageGenerate() {
    generate()
}
