/*
 * Ratio option holding its label and Int values for its selected and unselected drawables.
 */
package com.ellerix.main.dv.bean

data class RatioBean(
    val index: Int,
    val ratio: String,
    val selectedDrawable: Int,
    val unselectedDrawable: Int
)
