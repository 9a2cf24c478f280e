/*
 * Data class giving value equality and copy over pid, name, drawable.
 */
package com.ellerix.main.model

data class IconBean(val pid: String, val name: String, val drawable: Int)
