/*
 * Marks a field as a Moshi JSON qualifier that stays readable at runtime.
 */
package com.ellerix.kidsguard.net.client

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreStringForObject
