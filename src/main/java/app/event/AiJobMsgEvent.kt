/*
 * Pairs a payload of type T with an active flag that starts true.
 */
package app.event

data class AiJobMsgEvent<T>(val data: T) {
    var isActive: Boolean = true
}
