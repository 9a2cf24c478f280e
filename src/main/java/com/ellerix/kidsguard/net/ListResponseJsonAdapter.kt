/*
 * Reads and writes the JSON object for ListResponse with Moshi, and treats code, data and msg as
 * required, non-null fields. The constructor takes the single type argument for T and builds one
 * delegate adapter per field. fromJson matches each key by its index in options, stores the value
 * in a local variable, and builds the result only after the object closes. The adapter for data is
 * looked up with the SingleToArray qualifier, so whichever adapter the Moshi instance supplies for
 * that qualifier parses data.
 */
package com.ellerix.kidsguard.net

import com.ellerix.kidsguard.net.client.SingleToArray
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * adapter for [ListResponse]
 */
class ListResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<ListResponse<T>>() {
    /**
     * Only one type is allowed because types[0] alone chooses the data adapter, so a wrong count
     * fails here instead of later with an index error.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * selectName returns the position in this list, so the when branches 0, 1 and 2 depend on this
     * order of names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code", "data", "msg"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(), "code"
    )

    private val tNullableAnyAtSingleToArrayAdapter: JsonAdapter<T> = moshi.adapter<T>(
        types[0],
        setOf(SingleToArray()), "data"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "msg"
    )

    /**
     * A JSON null for any known key throws at once through unexpectedNull, and a key that never
     * appears throws missingProperty once the object has been read. A repeated key overwrites the
     * earlier value, so for {"code":0,"msg":"ok"} reading fails only at the end, because data is
     * missing.
     */
    override fun fromJson(reader: JsonReader): ListResponse<T> {
        var code: Int? = null
        var data: T? = null
        var msg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key and its value are skipped whole, so extra fields sent by the
                    // server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "code", "code", reader
                    )
                }

                1 -> {
                    data = tNullableAnyAtSingleToArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "data_", "data", reader
                    )
                }

                2 -> {
                    msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "msg", "msg", reader
                    )
                }
            }
        }
        reader.endObject()
        return ListResponse<T>(
            code ?: throw Util.missingProperty("code", "code", reader),
            data ?: throw Util.missingProperty("data_", "data", reader),
            msg ?: throw Util.missingProperty("msg", "msg", reader)
        )
    }

    /**
     * Writes the fields in the order code, data, msg. A null wrapper is rejected, so callers must
     * use nullSafe() to write one.
     */
    override fun toJson(writer: JsonWriter, value_: ListResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("data")
        tNullableAnyAtSingleToArrayAdapter.toJson(writer, value_.data)
        writer.name("msg")
        stringAdapter.toJson(writer, value_.msg)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity fits the result exactly: 21 characters for the prefix, 12 for
        // "ListResponse" and 1 for the parenthesis, 34 in total.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("ListResponse").append(')')
        }
    }
}
