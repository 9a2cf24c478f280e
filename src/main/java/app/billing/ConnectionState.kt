package app.billing

/**
 * States handed to the updateState callback of CartRepository.
 */
enum class ConnectionState {

    /**
     * not connected yet.
     * */
    CONNECTING,

    /**
     * connected
     * */
    CONNECTED,

    /**
     * connection is closed.
     * */
    CLOSED

}
