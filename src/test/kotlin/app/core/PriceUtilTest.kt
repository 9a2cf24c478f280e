package app.core

import android.app.Application
import com.ellerix.main.dv.bean.MySkuBean
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The buy screen's coin and price rules: a pack's bonus coins, the store's price text, the year badge. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PriceUtilTest {

    private fun sku(id: String) = MySkuBean().apply { sku_id = id; name = "Pack 900coins" }

    @Test
    fun aCoinPackGetsItsTablesBonusAndAPlanNone() {
        // The 900-coin pack adds 200 to the top-up total; the 1-Year plan has no gift.
        assertEquals(200, PriceUtil.getExtraCoin(sku("6013115")))
        assertEquals(0, PriceUtil.getExtraCoin(sku("6011152")))
        assertEquals(15, PriceUtil.calculateDiscount(sku("6013115")))
    }

    @Test
    fun storePricesParseAndTheYearBadgeComparesPerCoinPrices() {
        assertEquals("12.99", PriceUtil.parsePrice("$12.99"))
        assertEquals(null, PriceUtil.parsePrice("free"))
        assertEquals(68, PriceUtil.calcDiscountPercent(BigDecimal("0.0101"), BigDecimal("0.03198")))
        // A zero month price can't be divided by: the badge shows 70.
        assertEquals(70, PriceUtil.calcDiscountPercent(BigDecimal("0.0101"), BigDecimal.ZERO))
    }
}
