package app.util3

import com.alibaba.fastjson.JSON

/** Stores a list of strings (a material's relation ids) in one TEXT column, as a JSON array. */
class StringListConverter {
    fun fromList(list: List<String>?): String? = list?.let { JSON.toJSONString(it) }

    fun toList(value: String?): List<String>? = value?.let { JSON.parseArray(it, String::class.java) }
}
