/*
 * Plain holder pairing an integer type with a string resource id.
 */
package app.dv.viewmodel

class TypeLabel(val type: Int, val stringRes: Int)
