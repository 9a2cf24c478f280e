/*
 * Error callback that discards its code and message.
 */
package com.ellerix.main.dv.activity

internal val IgnoreErrorMessage = { code: Int, message: String -> }
