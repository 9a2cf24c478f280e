package app.event

data class AiMsgEvent<T>(val data: T) {
    /**
     * Body properties stay out of equals and hashCode; copy() resets both.
     */
    var isActive: Boolean = true
    var count: Int = 0
}
