/*
 * Singleton zero-argument function; each invoke returns ScopeFactory.create()'s result.
 */
package app.ui

import app.scope.ScopeFactory
import l5.u6e5u6e2u6e2_2

object InstanceFactory : () -> u6e5u6e2u6e2_2 {
    override fun invoke(): u6e5u6e2u6e2_2 {
        return ScopeFactory.create()
    }
}
