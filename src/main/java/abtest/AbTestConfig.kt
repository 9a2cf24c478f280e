package abtest

/** The purchase A/B test's analytics event names (reported once by the main screen). */
object AbTestConfig {
    const val abTestKey = "ab_test"
    const val highConversionPurchase = "high_conversion_purchase"
}
