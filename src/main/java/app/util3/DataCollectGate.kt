/*
 * Decides once whether to show a data-collection dialog, based on the country code held by
 * UserManager. It clears UserManager's pending flag first, so every later call returns false. It
 * then reports the code, or "ip_empty" when the code is blank, to StatisticsUtil. It returns true
 * only when the code is in the EU set. Any exception returns false.
 */
package app.util3

import android.content.Context
import com.ellerix.main.model.UserManager
import app.util5.StatisticsUtil
import app.bean.AppLogger

object DataCollectGate {
    /**
     * Uppercase two-letter codes of the 27 EU member states; contains() is case-sensitive, so a
     * lowercase code would not match.
     */
    val euCountries = hashSetOf(
        "AT",  // 奥地利
        "BE",  // 比利时
        "BG",  // 保加利亚
        "HR",  // 克罗地亚
        "CY",  // 塞浦路斯
        "CZ",  // 捷克
        "DK",  // 丹麦
        "EE",  // 爱沙尼亚
        "FI",  // 芬兰
        "FR",  // 法国
        "DE",  // 德国
        "GR",  // 希腊
        "HU",  // 匈牙利
        "IE",  // 爱尔兰
        "IT",  // 意大利
        "LV",  // 拉脱维亚
        "LT",  // 立陶宛
        "LU",  // 卢森堡
        "MT",  // 马耳他
        "NL",  // 荷兰
        "PL",  // 波兰
        "PT",  // 葡萄牙
        "RO",  // 罗马尼亚
        "SK",  // 斯洛伐克
        "SI",  // 斯洛文尼亚
        "ES",  // 西班牙
        "SE"   // 瑞典
    )

    fun shouldShowDataCollectDialog(context: Context): Boolean {
        try {
            if (!UserManager.needShowDataCollectDialog) {
                return false // 已经不需要展示
            }

            // The flag is cleared before the code is checked, so a blank code or a thrown
            // exception still uses up the single chance to show the dialog.
            UserManager.closeNeedShowDataCollectDialog()
            var networkCode = UserManager.localIPCode
            AppLogger.d("DataCollectUtil", "needShowDataCollectDialog networkCode = $networkCode")
            if (networkCode.isBlank()) {
                // 上报 ip_empty
                AppLogger.d("DataCollectUtil", "networkCode is Empty")
                StatisticsUtil.save(
                    context,
                    "NetworkInfo",
                    mapOf("NetworkInfo" to "ip_empty")
                )
                return false
            } else {
                // 上报正常的 Code
                StatisticsUtil.save(
                    context,
                    "NetworkInfo",
                    mapOf("NetworkInfo" to networkCode)
                )
            }
            // A code outside the set, such as "US", is still reported above but returns false.
            return euCountries.contains(networkCode)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
}
