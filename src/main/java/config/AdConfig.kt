package config

/** The coins a watched ad rewards, from the server's price config. */
object AdConfig {
    var integral = 0L

    fun setAdvertisementIntegral(integral: Long) {
        this.integral = integral
    }
}
