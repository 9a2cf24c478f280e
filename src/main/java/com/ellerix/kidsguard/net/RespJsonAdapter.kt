/*
 * Moshi adapter that reads and writes Resp envelopes in the form of a generated adapter. At
 * construction it builds one delegate adapter per field from the supplied Moshi, resolving data
 * from the single type argument. fromJson matches field names by index, and toJson writes all
 * three fields.
 */
package com.ellerix.kidsguard.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

@Suppress("PropertyName", "FunctionName")
class RespJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<Resp<T>>() {
  init {
    // types holds the actual argument for T, so a Resp<List<Foo>> passes exactly one element. Any
    // other count fails at construction with IllegalArgumentException.
    require(types.size == 1) {
      buildString {
        append("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ")
            .append(types.size)
      }
    }
  }

  /**
   * The index order here (0 code, 1 data, 2 message) must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "message")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")
  private val nullableTNullableAnyAdapter: JsonAdapter<T?> =
			moshi.adapter(types[0],  emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Resp").append(')') }

  override fun fromJson(reader: JsonReader): Resp<T> {
    reader.beginObject()
    var code: Int? = null
    var data: T? = null
    var message: String? = null
    // A missing key leaves its field null, and a repeated key keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = nullableIntAdapter.fromJson(reader)
        1 -> data = nullableTNullableAnyAdapter.fromJson(reader)
        2 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Resp<T>(
        code = code,
        data = data,
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value_: Resp<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableIntAdapter.toJson(writer, value_.code)
    writer.name("data")
    nullableTNullableAnyAdapter.toJson(writer, value_.data)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
