/*
 * Data class giving value equality and copy over drawable, title, value.
 */
package com.ellerix.main.model

data class MainBean(val drawable: Int, val title: String, val value: String)
