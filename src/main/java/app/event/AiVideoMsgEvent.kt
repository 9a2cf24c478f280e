/*
 * Holds a payload of type T and a mutable isActive flag, true by default.
 */
package app.event

data class AiVideoMsgEvent<T>(val data: T) {
    var isActive: Boolean = true
}
