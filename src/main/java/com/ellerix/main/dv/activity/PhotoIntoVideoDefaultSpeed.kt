/*
 * A lambda that returns the default speed 1.0f each time it is called.
 */
package com.ellerix.main.dv.activity

internal val PhotoIntoVideoDefaultSpeed = { 1.0f }
