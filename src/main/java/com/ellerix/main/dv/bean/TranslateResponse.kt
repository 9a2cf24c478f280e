/*
 * A translation reply holding the from and to languages and a list of source/translated pairs.
 */
package com.ellerix.main.dv.bean

data class TranslateResponse(
    val from: String,
    val to: String,
    val trans_result: List<TransResult>
)
