/*
 * Creates a new AdUtils instance each time this factory object is invoked.
 */
package com.ellerix.main.dv.activity

import app.ads.AdUtils
import kotlin.jvm.functions.Function0

internal object ProcessedActivityAdUtilsFactory : Function0<AdUtils> {
    override fun invoke(): AdUtils = AdUtils()
}
