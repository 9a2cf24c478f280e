package app.util2

import com.alibaba.fastjson.JSONObject

/** Statistics options (name to value, see ModelOptionFactory) as one JSON object. */
object JsonUtils {
    fun toJson(model: Pair<String, String>): String = toJson(arrayOf(model))

    fun toJson(models: Array<Pair<String, String>>): String =
        JSONObject().apply { models.forEach { put(it.first, it.second) } }.toJSONString()
}
