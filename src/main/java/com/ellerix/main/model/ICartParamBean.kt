/*
 * Immutable holder passing three strings together: uc_data, email and token.
 */
package com.ellerix.main.model

class ICartParamBean(

    val uc_data: String,
    val email: String,
    val token: String
)
