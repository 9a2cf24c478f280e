/*
 * Retrofit converter factory that turns request bodies into UTF-8 JSON with fastjson and parses
 * response bodies into the declared return type. Requests go through the lambda returned by
 * requestBodyConverter. Responses go through the lambda from responseBodyConverter, which declines
 * String return types. When a body cannot be parsed, that lambda returns a synthetic code-400
 * object instead of throwing.
 */
package com.ellerix.kidsguard.net

import com.alibaba.fastjson.JSON
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.nio.charset.Charset

class FastJsonConverterFactory<T> : Converter.Factory() {

    companion object {
        private val MEDIA_TYPE: MediaType = "application/json;charset=UTF-8".toMediaType()
        private val UTF_8 = Charset.forName("utf-8")
        /**
         * The instance is typed Any, and T is never checked against the body type, so one instance
         * serves every request body type.
         */
        fun create(): FastJsonConverterFactory<*> = FastJsonConverterFactory<Any>()
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<T, RequestBody>? {
        return Converter<T, RequestBody> {
            try {
                val jsonStr = JSON.toJSONString(it)
                val bytes: ByteArray = jsonStr.toByteArray(UTF_8)
                bytes.toRequestBody(MEDIA_TYPE)
            } catch (e: Exception) {
                e.printStackTrace()
                // If serialization fails, the error is thrown and the request is not sent.
                throw e
            }
        }
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        // Returning null makes Retrofit ask the next registered factory, so String responses are
        // left to another converter.
        return if (Converter.Factory.getRawType(type) == String::class.java) {
            null
        } else {
            Converter<ResponseBody, Any?> { responseBody: ResponseBody ->
                val respStr = responseBody.string()
                if (JSON.isValid(respStr)) {
                    try {
                        JSON.parseObject(respStr, type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // If parsing fails, a fixed object with code 400 is parsed into the same
                        // target type, so callers get an error code instead of an exception.
                        JSON.parseObject("""{"code":400,"msg":"json Converter fail" }""", type)
                    }
                } else {
                    // Text that is not valid JSON gets the same code-400 fallback with a different
                    // msg.
                    JSON.parseObject("""{"code":400,"msg":"json 验证失败"}""", type)
                }
            }
        }
    }

    override fun stringConverter(
        type: Type, annotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<*, String>? {
        return super.stringConverter(type, annotations, retrofit)
    }
}
