/*
 * Maps numeric model ids to a model name, a resolution and a coin price from AppConfig2. It also
 * turns a list of ids into CommonModelBean entries grouped by model name, each holding its
 * resolution options. The models map is built when ModelCatalog is first accessed, so coin prices
 * are read from AppConfig2 at that point.
 */
package app.util3

import app.config.AppConfig2
import com.ellerix.main.R
import com.ellerix.main.App
import com.ellerix.main.dv.bean.CommonModelBean
import com.ellerix.main.dv.bean.ResolutionBean

object ModelCatalog {
    data class ModelResolutionConfig(
        val modelName: String,
        val resolution: String,
        val coin: Int
    )

    val models = mapOf(
        0 to ModelResolutionConfig("DV", "360P", AppConfig2.dv360Coin()),
        1 to ModelResolutionConfig("DV", "540P", AppConfig2.dv540Coin()),
        2 to ModelResolutionConfig("Kling", "720P", AppConfig2.kling720Coin()),
        3 to ModelResolutionConfig("Kling(10s)", "720P", AppConfig2.kling10sCoin()),
        4 to ModelResolutionConfig("Vidu", "720P", AppConfig2.vidu720Coin()),
        5 to ModelResolutionConfig("DV", "720P", AppConfig2.dv720Coin()),
        6 to ModelResolutionConfig("DV", "1080P", AppConfig2.dv1080Coin())
    )

    fun buildModelList(idList: List<Int>): List<CommonModelBean> {
        /**
         * Unknown ids are dropped. groupBy keeps names in order of first appearance, and ids
         * within a name in input order. For example, [5, 0, 2] gives DV at index 0 with 720P at 0
         * and 360P at 1, then Kling at index 1 with 720P at 0.
         */
        val configs = idList.mapNotNull { id -> models[id] }
        return configs.groupBy { it.modelName }.entries.mapIndexed { index, entry ->
            CommonModelBean(
                index,
                entry.key,
                describeModel(entry.key),
                entry.value.mapIndexed { resIndex, config ->
                    ResolutionBean(resIndex, config.resolution, config.coin)
                }
            )
        }
    }

    fun describeModel(name: String): String {
        return when {
            name == "DV" -> App.getInstance().getString(R.string.dvDesc)
            name == "Vidu" -> App.getInstance().getString(R.string.viduDesc)
            // Matching by prefix gives "Kling(10s)" the Kling description, even though it forms
            // its own group; names that match nothing get an empty string.
            name.startsWith("Kling") -> App.getInstance().getString(R.string.klingDesc)
            else -> ""
        }
    }
}
