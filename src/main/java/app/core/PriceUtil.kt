/*
 * Turns localized store price strings into numbers and derives unit prices from them. The three
 * calc methods each parse a price with parsePrice, divide it by a coin count at ten decimal
 * places, and store the result in monthPrice, weekPrice or yearPrice. On any failure they log and
 * keep the previous value, so the defaults stand until a call succeeds. getBasePrice and
 * getComparePrice read those fields back, and calcDiscountPercent turns a pair of such prices into
 * a whole percent. The daily and weekly helpers parse a sku's price, normalize Arabic-Indic
 * digits, divide by 365 or 7, and return an empty string when nothing parses.
 */
package app.core

import app.bean.AppLogger
import app.config.AppConfig
import app.config.SkuConfig
import com.ellerix.main.dv.bean.MySkuBean
import com.ellerix.main.model.SkuBean
import java.math.BigDecimal
import java.math.RoundingMode
import org.json.JSONObject

/**
 * Holds the three per-coin prices as process-wide state; the calc methods overwrite them and
 * nothing here resets them.
 */
object PriceUtil {
    /**
     * 每月变为价格
     */
    var monthPrice: Double = 0.03198
        /**
         * Only calcMonthPricePre can change this, and it keeps its default until that call
         * succeeds.
         */
        private set

    /**
     * 每周变为价格
     */
    var weekPrice: Double = 0.0399
        /**
         * Only calcWeekPrice can change this, and only after a successful parse and division.
         */
        private set

    /**
     * 每年变为价格
     */
    var yearPrice: Double = 0.0101
        /**
         * Only calcYearPrice can change this, and only after a successful parse and division.
         */
        private set

    fun calcYearPrice(bean: MySkuBean) {
        try {
            // Two listed sku ids take highConversionPurchase and all others take
            // alternateConversionPurchase; a value that is not an integer string makes toInt below
            // throw into the catch.
            var purchase = if (bean.sku_id == "6013413"
                || bean.sku_id == "6012525"
            ) {
                AppConfig.highConversionPurchase.toString()
            } else {
                AppConfig.alternateConversionPurchase.toString()
            }
            var coin =
                bean.actual_price ?: return
            // Twelve purchases plus the sku's extra coins: a purchase of 100 with 300 extra coins
            // gives a total of 1500.
            val total = purchase.toInt() * 12 + getExtraCoin(bean)
            AppLogger.log(
                "PriceUtil",
                "total coin = ${total},price = $coin"
            )
            val price = parsePrice(coin)?.toDouble()
            AppLogger.log(
                "PriceUtil",
                "newPrice = $price"
            )
            if (price == null) {
                AppLogger.log(
                    "PriceUtil",
                    "newPrice = null"
                )
                return
            }
            // BigDecimal(Double) takes the exact binary value of price, then divides it to 10
            // places HALF_UP: 59.99 over 1500 gives 0.0399933333. A total of 0 throws
            // ArithmeticException, which the catch absorbs.
            var currentYearPricePre = BigDecimal(price).divide(
                BigDecimal(total),
                10,
                RoundingMode.HALF_UP
            ).toDouble()
            AppLogger.log(
                "PriceUtil",
                "currentYearPricePre = $currentYearPricePre"
            )
            yearPrice = currentYearPricePre
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log("PriceUtil", "计算价格出错")
        }
    }

    /**
     * 计算包周价格
     */
    fun calcWeekPrice(coin: String, price: String?) {
        try {
            if (price == null) {
                return
            }
            // coin must be a plain integer string; anything else throws NumberFormatException into
            // the catch, and weekPrice is left alone.
            val total = coin.toInt()
            AppLogger.log(
                "PriceUtil",
                "calWeek total coin = ${total},price = $price"
            )
            val newPrice = parsePrice(price)?.toDouble()
            AppLogger.log(
                "PriceUtil",
                "calWeek newPrice = $newPrice"
            )
            if (newPrice == null) {
                AppLogger.log("PriceUtil", "calWeek newPrice = null")
                return
            }
            // This is the same per-coin division as calcYearPrice, but coin alone is the divisor
            // with no extra coins added: 4.99 over 500 coins gives 0.00998.
            val bigDecimal = BigDecimal(newPrice).divide(
                BigDecimal(total),
                10,
                RoundingMode.HALF_UP
            ).toDouble()
            AppLogger.log("PriceUtil", "calWeek = $bigDecimal")
            weekPrice = bigDecimal
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log("PriceUtil", "计算价格出错")
        }
    }

    /**
     * 计算月度预充转化单位价格
     */
    fun calcMonthPricePre(coin: String, price: String?) {
        try {
            if (price == null) {
                return
            }
            val total = coin.toInt()
            AppLogger.log(
                "PriceUtil",
                "calMonthPricePre total coin = ${total},price = $price"
            )
            val newPrice = parsePrice(price)?.toDouble()
            AppLogger.log(
                "PriceUtil",
                "calMonthPricePre newPrice = $newPrice"
            )
            if (newPrice == null) {
                AppLogger.log(
                    "PriceUtil",
                    "calMonthPricePre newPrice = null"
                )
                return
            }
            // A price of "$9.99" parses to 9.99, and over 300 coins it gives a per-coin month
            // price of 0.0333.
            val currentMonthPricePre = BigDecimal(newPrice).divide(
                BigDecimal(total),
                10,
                RoundingMode.HALF_UP
            ).toDouble()

            AppLogger.log(
                "PriceUtil",
                "calMonthPricePre currentMonthPricePre = $currentMonthPricePre"
            )
            monthPrice = currentMonthPricePre
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log("PriceUtil", "计算价格出错")
        }
    }


    /**
     * Returns how much cheaper yearlyPrice is than monthlyPrice as a whole percent. With the
     * defaults 0.0101 and 0.03198, the ratio is about 0.3158 and the result is 68. A yearlyPrice
     * above monthlyPrice gives a negative percent.
     */
    fun calcDiscountPercent(yearlyPrice: BigDecimal, monthlyPrice: BigDecimal): Int {
        // 如果 monthlyPrice 为 0，避免除以 0
        if (monthlyPrice.compareTo(BigDecimal.ZERO) == 0) {
            // The fallback is the fixed constant 70, not a computed value.
            return 70
        }
        val ratio = yearlyPrice.divide(
            monthlyPrice,
            10,  // 中间计算保留更多小数位
            RoundingMode.HALF_UP
        )
        AppLogger.log(
            "PriceUtil",
            "yearlyPrice = $yearlyPrice,monthlyPrice = $monthlyPrice,ratio = $ratio"
        )

        return BigDecimal.ONE.subtract(ratio)   // 1 - ratio
            .multiply(BigDecimal(100))  // 转换成百分比
            .setScale(0, RoundingMode.HALF_UP) // 四舍五入取整
            .toInt()
    }

    /**
     * 将阿拉伯数字字符串转换为普通阿拉伯数字字符串
     * @param input 可能包含阿拉伯数字的字符串
     * @return 转换后的字符串，所有阿拉伯数字被替换为普通数字
     */
    fun convertArabicDigits(input: String): String {
        // Index i in both arrays is the same digit, so each Arabic-Indic digit maps to its ASCII
        // counterpart and every other character passes through unchanged.
        val arabicDigits = arrayOf('٠', '١', '٢', '٣', '٤', '٥', '٦', '٧', '٨', '٩')
        val normalDigits = arrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9')

        var result = input
        for (i in 0..9) {
            result = result.replace(arabicDigits[i], normalDigits[i])
        }
        return result
    }

    /**
     * Returns the first run of ASCII digits, so "Save 30%" gives "30", or null when there is none;
     * if the regex call throws, the whole text comes back.
     */
    fun extractFirstNumber(text: String): String? {
        return try {
            Regex("\\d+").find(text)?.value
        } catch (e: Exception) {
            e.printStackTrace()
            text
        }
    }

    /**
     * Returns the numeric part of a display price as a string with a dot for any decimal
     * separator, or null when no digits are found, as for an empty string.
     */
    fun parsePrice(priceString: String): String? {
        // 去掉数字前面的货币单位
        val cleanedString = priceString.replace(Regex("^[^\\d]*"), "")
        // 使用正则表达式提取数字部分
        val regex = Regex("(\\d{1,3}(?:[\\s,]\\d{3})*(?:[,.]\\d{2})?|\\d+(?:[,.]\\d{2})?)")
        // The pattern reads comma or whitespace thousands groups and an optional two-digit
        // decimal, so "$1,234.56" matches as "1,234.56" and "1,234" matches as "1,234".
        val matchResult = regex.find(cleanedString)
        val numberString = matchResult?.value
        // A comma before the dot, as in "1,234.56", ends as "1234.56"; text with only a comma goes
        // through the split below.
        if (numberString != null) {
            // 处理 NO-BREAK SPACE 和逗号
            val noBreakSpace = '\u00A0' // NO-BREAK SPACE
            if (numberString.contains(noBreakSpace) && numberString.contains(",")) {
                // 如果同时存在 NO-BREAK SPACE 和逗号，将逗号视为小数点
                return numberString.replace(noBreakSpace.toString(), "")
                    .replace(",", ".")
            }
            // 如果有多个小数点，或小数点在逗号前面，去掉小数点并将逗号视为小数点
            val dotCount = numberString.count { it == '.' }
            if (dotCount > 1 || (numberString.contains(".") && numberString.contains(",") && numberString.indexOf(
                    "."
                ) < numberString.indexOf(",")
                )
            ) {
                return numberString.replace(".", "")
                    .replace(",", ".")
            }
            // 处理逗号作为千位分隔符的情况
            if (numberString.contains(",") && numberString.contains(".") && numberString.indexOf(
                    ","
                ) < numberString.indexOf(".")
            ) {
                // 逗号在小数点前面，去掉逗号
                return numberString.replace(",", "")
            }
            // 处理逗号作为小数点的情况
            if (numberString.contains(",")) {
                // "12,99" splits into two parts with a two-digit tail and becomes "12.99", while
                // "1,234" has a three-digit tail and becomes "1234".
                val parts = numberString.split(",")
                if (parts.size == 2 && parts[1].length <= 2) {
                    // 逗号作为小数点
                    return numberString.replace(",", ".")
                } else {
                    // 逗号作为千位分隔符，去掉逗号
                    return numberString.replace(",", "")
                }
            }
        }
        // Without a comma the matched text is returned as is, so "9.99" stays "9.99".
        return numberString
    }

    /**
     * 获取年度产品的天单价
     */
    fun getDailyPriceFromBuyList(bean: SkuBean): String {
        try {
            // Only the first buy_list entry is read; an empty list or missing text becomes "",
            // which parsePrice turns into null, so the method returns "".
            var actual_price = bean.buy_list.getOrNull(0)?.actual_price_text
            val cleanText = parsePrice(actual_price ?: "")
            if (cleanText != null) {
                var totalPrice =
                    convertArabicDigits(cleanText).toDouble()
                AppLogger.log("PriceUtil", "totalPrice = $totalPrice")
                // A license_id of "1" scales the price by 12 before the 365-day division, so
                // "4.99" becomes 59.88 and the daily price is "0.16".
                if (bean.license_id == "1") {
                    totalPrice = 12 * totalPrice
                }
                AppLogger.log(
                    "PriceUtil",
                    "getDailyPrice: totalPrice = $totalPrice,bean.license_id = ${bean.license_id}"
                )
                // Going through toString gives BigDecimal the Double's short decimal form rather
                // than its binary expansion before the two-place HALF_UP rounding: 59.99 / 365
                // gives "0.16".
                var dailyPrice =
                    BigDecimal((totalPrice / 365).toString()).setScale(2, RoundingMode.HALF_UP)
                        .toString()
                AppLogger.log("PriceUtil", "dailyPrice = $dailyPrice")
                return dailyPrice
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 获取周度产品的天单价
     */
    fun getWeeklyPriceFromBuyList(bean: SkuBean): String {
        try {
            // Only the first buy_list entry is read, the same as in getDailyPriceFromBuyList.
            var actual_price = bean.buy_list.getOrNull(0)?.actual_price_text
            val cleanText = parsePrice(actual_price ?: "")
            if (cleanText != null) {
                var totalPrice =
                    convertArabicDigits(cleanText).toDouble()
                AppLogger.log(
                    "PriceUtil",
                    "getDailyPrice: totalPrice = $totalPrice,bean.license_id = ${bean.license_id}"
                )
                // The whole price is divided by 7 with no license_id scaling: "4.99" gives
                // 0.712857… and returns "0.71".
                var dailyPrice =
                    BigDecimal((totalPrice / 7).toString()).setScale(2, RoundingMode.HALF_UP)
                        .toString()
                return dailyPrice
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 获取周度产品的天单价
     */
    fun getWeeklyPrice(bean: MySkuBean): String {
        try {
            // Same steps as getWeeklyPriceFromBuyList, but the price is read straight from
            // actual_price instead of a buy list.
            var actual_price = bean.actual_price
            val cleanText = parsePrice(actual_price ?: "")
            if (cleanText != null) {
                var totalPrice =
                    convertArabicDigits(cleanText).toDouble()
                AppLogger.log(
                    "PriceUtil",
                    "getDailyPrice: totalPrice = $totalPrice,bean.license_id = ${bean.license_id}"
                )
                var dailyPrice =
                    BigDecimal((totalPrice / 7).toString()).setScale(2, RoundingMode.HALF_UP)
                        .toString()
                return dailyPrice
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 获取年度产品的天单价
     */
    fun getDailyPrice(bean: MySkuBean): String {
        try {
            // Mirrors getDailyPriceFromBuyList for a MySkuBean, including the ×12 scaling for
            // license_id "1".
            var actual_price = bean.actual_price
            val cleanText = parsePrice(actual_price ?: "")
            if (cleanText != null) {
                var totalPrice =
                    convertArabicDigits(cleanText).toDouble()
                AppLogger.log("PriceUtil", "totalPrice = $totalPrice")
                if (bean.license_id == "1") {
                    totalPrice = 12 * totalPrice
                }
                AppLogger.log(
                    "PriceUtil",
                    "getDailyPrice: totalPrice = $totalPrice,bean.license_id = ${bean.license_id}"
                )
                var dailyPrice =
                    BigDecimal((totalPrice / 365).toString()).setScale(2, RoundingMode.HALF_UP)
                        .toString()
                AppLogger.log("PriceUtil", "dailyPrice = $dailyPrice")
                return dailyPrice
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    // ---- the buy list's call forms of the helpers above ----

    fun calculatePrice(bean: MySkuBean) = getDailyPrice(bean)

    fun calculateWeekPrice(bean: MySkuBean) = getWeeklyPrice(bean)

    /**
     * Forwards to calcDiscountPercent and returns its number as text, so a zero monthlyPrice gives
     * "70".
     */
    fun calculatePercent(yearlyPrice: BigDecimal, monthlyPrice: BigDecimal) = calcDiscountPercent(yearlyPrice, monthlyPrice).toString()

    /** The per-coin prices that the year badge compares: the year plan's against the month plan's. */
    fun getBasePrice() = yearPrice

    /**
     * Both return whatever the last successful calc stored, or the defaults 0.0101 and 0.03198
     * before that.
     */
    fun getComparePrice() = monthPrice

    /** A coin pack's "off" percent in the sku tables; 0 hides the badge. */
    fun calculateDiscount(bean: MySkuBean): Int = SkuConfig.lifetimeValues("off").optInt(bean.sku_id, 0)

    /** A coin pack's name with its count apart from the word: "DreamVid 900coins" gives "DreamVid 900 coins". */
    fun formatName(name: String?): CharSequence = (name ?: "").replace(Regex("(\\d)(\\p{L})"), "$1 $2")

    /**
     * Parses skuCoinJson again on every call and looks up sku_id as a key; a missing or
     * non-numeric entry gives 0, but malformed JSON throws JSONException to the caller.
     */
    fun getExtraCoin(bean: SkuBean): Int {
        val jsonObject = JSONObject(SkuConfig.skuCoinJson)
        return jsonObject.optInt(bean.sku_id, 0)
    }

    /**
     * Same lookup for a MySkuBean; calcYearPrice calls this inside its try, so a JSON error there
     * only leaves yearPrice unchanged.
     */
    fun getExtraCoin(bean: MySkuBean): Int {
        val jsonObject = JSONObject(SkuConfig.skuCoinJson)
        return jsonObject.optInt(bean.sku_id, 0)
    }
}
