/*
 * Reports an image failure to the user as a toast message.
 */
package com.ellerix.main.dv.activity

suspend fun CreateOOTDActivity.dealImageError() {
    toast("image error")
}
