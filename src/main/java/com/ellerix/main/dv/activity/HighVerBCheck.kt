/*
 * Wraps UserManager.is420HighVerB() in a private lambda that re-evaluates on each call.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.model.UserManager

private val HighVerBCheck = {
    UserManager.is420HighVerB()
}
