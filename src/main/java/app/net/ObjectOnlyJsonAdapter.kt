package app.net

import com.ellerix.kidsguard.net.client.IgnoreStringForObject
import java.io.IOException
import java.lang.reflect.Type
import u2.u6e5u6dfu6e2_2
import u2.u6e5u6dfu6e7_2
import u2.u6e5u6e0u6e2_2
import u2.u6e5u6e0u6e5_2
import u2.u6e5u6e0u6e8_2

/**
 * Wraps the adapter used without IgnoreStringForObject, so an annotated field reads as null
 * instead of failing when its JSON value is a string or any other non-object.
 */
internal class ObjectOnlyJsonAdapter
constructor(private val delegateAdapter: u6e5u6dfu6e2_2<Any>) : u6e5u6dfu6e2_2<Any>() {

    @Throws(IOException::class)
    override fun fromJson(reader: u6e5u6dfu6e7_2): Any? {

        // Only JSON objects are delegated; any other value is skipped and read as null
        return if (reader.`ۥۣۣ`() === u6e5u6dfu6e7_2.u6e5u6df_2.BEGIN_OBJECT) {
            try {
                delegateAdapter.fromJson(reader)
            } catch (e: Exception) {
                e.printStackTrace()
                reader.`ۥۥ۠`()
                null
            }

        } else {
            reader.`ۥۥ۠`()
            null
        }

    }

    override fun toJson(writer: u6e5u6e0u6e2_2, value: Any?) {
        // Writing always throws, so this adapter only supports reading.
        writeUnsupported(writer, value)
    }

    fun writeUnsupported(writer: u6e5u6e0u6e2_2, value: Any?): Void {
        throw UnsupportedOperationException("SingleToArrayAdapter is only used to deserialize objects")
    }

    class Factory : u6e5u6dfu6e2_2.u6e5u6dfu6e1_2 {
        val adapterName = "JsonAdapterStringToObj"

        override fun ۥ(type: Type, annotations: Set<Annotation>, moshi: u6e5u6e0u6e5_2):
                u6e5u6dfu6e2_2<Any>? {

            // With no IgnoreStringForObject present this returns null and the type is left to
            // other factories. Otherwise the delegate is looked up with the annotation removed, so
            // this factory is not picked again for it.
            val nextAnnotations = u6e5u6e0u6e8_2.`ۥ۟ۦ`(annotations, IgnoreStringForObject::class.java)
                    ?: return null

            val delegate = moshi.`ۥ۟ۡ`< Any>(type, nextAnnotations)

            return ObjectOnlyJsonAdapter(delegate)
        }
    }

    companion object {
        val FACTORY = Factory()
    }
}
