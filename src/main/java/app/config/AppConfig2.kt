/*
 * Holds one singleton of public mutable settings whose literal defaults are set when the object is
 * first used, plus getters that pass through coin prices from AppConfig. Assignments are not
 * range-checked, so readers see whatever was last written.
 */
package app.config

// 全局可变配置值，运行时可读写
object AppConfig2 {
    /**
     * Types come from the literals: cfg28 is a String, cfg71 to cfg73 are Double and need decimal
     * values such as 1.0, and the rest are Int.
     */
    var cfg01 = 0

    var cfg02 = 10
    var cfg03 = 20
    var cfg04 = 30
    var cfg05 = 40

    var cfg06 = 10
    var cfg07 = 2

    var cfg08 = 50
    var cfg09 = 60

    var cfg10 = 80
    var cfg11 = 120
    var cfg12 = 100
    var cfg13 = 150
    var cfg14 = 250
    var cfg15 = 80

    var cfg16 = 200
    var cfg17 = 100

    var cfg18 = 100
    var cfg19 = 500

    var cfg20 = 500
    var cfg21 = 700

    var cfg22 = 50
    var cfg23 = 1
    var cfg24 = 2
    var cfg25 = 50
    var cfg26 = 10
    var cfg27 = 10
    var cfg28 = ""
    var cfg29 = 3
    var cfg30 = 20
    var cfg31 = 40
    var cfg32 = 50
    var cfg33 = 5

    /**
     * Evaluated once, these hold 20, 40, 60, 80, 40, 80, 120 and 160, and writes to other fields
     * never change them.
     */
    var cfg34 = 10 * 2
    var cfg35 = 20 * 2
    var cfg36 = 30 * 2
    var cfg37 = 2 * 40
    var cfg38 = 10 * 4
    var cfg39 = 20 * 4
    var cfg40 = 30 * 4
    var cfg41 = 40 * 4

    var cfg42 = 50
    var cfg43 = 100
    var cfg44 = 150

    var cfg45 = 40
    var cfg46 = 80
    var cfg47 = 120

    var cfg48 = 70
    var cfg49 = 120
    var cfg50 = 170

    var cfg51 = 55
    var cfg52 = 95
    var cfg53 = 135

    var cfg54 = 40
    var cfg55 = 60
    var cfg56 = 75

    var cfg57 = 150
    var cfg58 = 225
    var cfg59 = 95

    var cfg60 = 190
    var cfg61 = 285
    var cfg62 = 110

    var cfg63 = 220
    var cfg64 = 330
    var cfg65 = 150

    var cfg66 = 300
    var cfg67 = 450
    var cfg68 = 15

    var cfg69 = 30
    var cfg70 = 45

    var cfg71 = 1.0
    var cfg72 = 1.5
    var cfg73 = 2.0

    // The coins of each model and resolution that ModelCatalog lists: the server's price config
    // as AppConfig keeps it (DV is the duomi model; Kling 720P is its standard 5 s and 10 s price).
    fun dv360Coin(): Int = AppConfig.duomiPrice
    /**
     * These getters read AppConfig on each call, so they return the current price rather than a
     * copy taken at startup.
     */
    fun dv540Coin(): Int = AppConfig.duomi540pPrice
    fun dv720Coin(): Int = AppConfig.duomi720pPrice
    fun dv1080Coin(): Int = AppConfig.duomi1080pPrice
    fun kling720Coin(): Int = AppConfig.price17
    fun kling10sCoin(): Int = AppConfig.price18
    fun vidu720Coin(): Int = AppConfig.viduPrice
}
