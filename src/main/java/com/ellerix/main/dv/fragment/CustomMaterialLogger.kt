/*
 * Reads all custom material rows from the app database and writes them to the info log.
 */
package com.ellerix.main.dv.fragment

import app.bean.AppDatabaseHolder
import app.bean.AppLogger

internal class CustomMaterialLogger {

    suspend fun logAll(){
        AppDatabaseHolder.database.customMaterialDao.all().also {
            AppLogger.logI("CreateFragment","all custom material = $it")
        }
    }
}
