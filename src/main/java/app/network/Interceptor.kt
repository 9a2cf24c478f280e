/*
 * Defines a single-method hook that may turn a route and response into a follow-up request. Two
 * shared instances are exposed as JVM static fields.
 */
package app.network

import auth.DefaultRouter
import java.io.IOException

fun interface Interceptor {

  companion object {
    @JvmField
    val noOp: Interceptor = NoOpInterceptor()
    @JvmField
    val defaultRouter: Interceptor = DefaultRouter()

    // Never answers with a follow-up request
    class NoOpInterceptor : Interceptor {
      override fun intercept(route: Route?, response: Response): Request? = null
    }
  }

  /**
   * Implementations may throw IOException; the route argument can be null.
   */
  @Throws(IOException::class)
  fun intercept(route: Route?, response: Response): Request?
}
