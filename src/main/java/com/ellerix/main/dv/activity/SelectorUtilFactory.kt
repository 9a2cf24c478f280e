/*
 * Returns a new SelectorUtil instance on every call.
 */
package com.ellerix.main.dv.activity

import app.util5.SelectorUtil

internal object SelectorUtilFactory : () -> SelectorUtil {
  override fun invoke(): SelectorUtil = SelectorUtil()
}
