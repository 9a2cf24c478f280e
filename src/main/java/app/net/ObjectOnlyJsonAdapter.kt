package app.net

import com.ellerix.kidsguard.net.client.IgnoreStringForObject
import java.io.IOException
import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Wraps the adapter used without IgnoreStringForObject, so an annotated field reads as null
 * instead of failing when its JSON value is a string or any other scalar.
 */
internal class ObjectOnlyJsonAdapter
constructor(private val delegateAdapter: JsonAdapter<Any>) : JsonAdapter<Any>() {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Any? {

        // Only JSON objects and arrays (list answers) are delegated; any other value is skipped and read as null
        return if (reader.peek() === JsonReader.Token.BEGIN_OBJECT || reader.peek() === JsonReader.Token.BEGIN_ARRAY) {
            delegateAdapter.fromJson(reader)
        } else {
            reader.skipValue()
            null
        }

    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        // Writing always throws, so this adapter only supports reading.
        writeUnsupported(writer, value)
    }

    fun writeUnsupported(writer: JsonWriter, value: Any?): Void {
        throw UnsupportedOperationException("SingleToArrayAdapter is only used to deserialize objects")
    }

    class Factory : JsonAdapter.Factory {
        val adapterName = "JsonAdapterStringToObj"

        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi):
                JsonAdapter<Any>? {

            // With no IgnoreStringForObject present this returns null and the type is left to
            // other factories. Otherwise the delegate is looked up with the annotation removed, so
            // this factory is not picked again for it.
            val nextAnnotations = Types.nextAnnotations(annotations, IgnoreStringForObject::class.java)
                    ?: return null

            val delegate = moshi.adapter< Any>(type, nextAnnotations)

            return ObjectOnlyJsonAdapter(delegate)
        }
    }

    companion object {
        val FACTORY = Factory()
    }
}
