/*
 * Reads and writes the JSON object for Response with Moshi, in the same way as the ListResponse
 * adapter, but every field is optional. A missing key and a JSON null both leave the field null
 * and never throw. The single type argument picks the adapter for data, which is looked up with
 * the IgnoreStringForObject qualifier, so how data is parsed depends on the adapter registered for
 * that qualifier.
 */
package com.ellerix.kidsguard.net

import com.ellerix.kidsguard.net.client.IgnoreStringForObject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * adapter for [Response]
 */
class ResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<Response<T>>() {
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of(
        "code", "data", "msg"
    )
    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null code becomes null instead
     * of failing as it would with the primitive int adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(), "code"
    )

    private val nullableTNullableAnyAtIgnoreStringForObjectAdapter: JsonAdapter<T?> =
        moshi.adapter<T?>(
            types[0],
            setOf(IgnoreStringForObject()), "data"
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "msg"
    )

    override fun fromJson(reader: JsonReader): Response<T> {
        var code: Int? = null
        var data: T? = null
        var msg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys are matched by their index in options, and unknown keys are skipped. A repeated
            // key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // This adapter has no unexpectedNull check, unlike ListResponseJsonAdapter, so
                    // a null code is accepted.
                    code = nullableIntAdapter.fromJson(reader)
                }

                1 -> {
                    data = nullableTNullableAnyAtIgnoreStringForObjectAdapter.fromJson(reader)
                }

                2 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // An empty object {} still produces Response(null, null, null).
        return Response(code, data, msg)
    }

    override fun toJson(writer: JsonWriter, value_: Response<T>?) {
        // A null wrapper is rejected here, so callers must use nullSafe() to write one. Null
        // fields inside the wrapper are passed to the nullable adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("data")
        nullableTNullableAnyAtIgnoreStringForObjectAdapter.toJson(writer, value_.data)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity fits the result exactly: 21 for the prefix, 8 for "Response" and 1 for the
        // parenthesis, 30 in total.
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("Response").append(')')
        }
    }
}
