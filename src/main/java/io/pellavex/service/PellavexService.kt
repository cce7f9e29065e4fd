/*
 * Defines a Retrofit converter factory that delegates non-empty bodies to the next converter. It
 * must be registered before the converters it delegates to.
 */
package io.pellavex.service

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

// Returns null for empty response bodies instead of handing them to the next converter.
val nullOnEmptyConverterFactory = object : Converter.Factory() {
    // Returns this factory object, used as the skipPast argument so Retrofit looks up converters
    // after it.
    fun converterFactory() = this

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ) = object : Converter<ResponseBody, Any?> {
        val nextResponseBodyConverter: Converter<ResponseBody, Any?> =
            retrofit.nextResponseBodyConverter<Any?>(converterFactory(), type, annotations)

        override fun convert(value: ResponseBody): Any? {
            // A content length of -1 means unknown and is still delegated; only exactly zero
            // yields null.
            if (value.contentLength() != 0L) {
                return nextResponseBodyConverter.convert(value)
            }
            return null
        }
    }
}
