package com.ellerix.kidsguard.net.client

/**
 * Runtime retention keeps this marker readable through reflection on fields; it holds no values.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreStringForObject
