/*
 * OkHttp interceptor that adds the supplied headers to every request before passing it down the
 * chain.
 */
package io.pellavex.service

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
    private val headers: () -> Map<String, String>
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // The supplier runs once per request; addHeader appends rather than replacing same-name
        // headers.
        headers().forEach {
            builder.addHeader(it.key, it.value)
        }
        return chain.proceed(builder.build())
    }
}
