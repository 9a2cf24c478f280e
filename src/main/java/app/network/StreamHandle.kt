/*
 * Provides a Closeable, Flushable handle whose flush and close do nothing.
 */
package app.network

import java.io.Closeable
import java.io.Flushable

class StreamHandle : Closeable, Flushable {
  override fun flush() {
  }

  override fun close() {
  }
}
