/*
 * Holds the metadata of a cached HTTP response and turns it into, and back from, a line-based text
 * form. The Response constructor takes the timestamps, handshake presence and headers. writeTo
 * writes four decimal lines and then one "name: value" line per header. The source constructor
 * reads them back in the same order, so the two must stay in step. cacheControl and contentType
 * are parsed from the headers on first access, without locking.
 */
package app.cache2

import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okio.BufferedSink
import okio.BufferedSource

/**
 * Represents a cached response entry: its request/response timestamps, whether a handshake
 * was present, and the response header fields.
 */
internal class CacheEntry {
    internal val responseHeaders: Headers
    internal val sentRequestMillis: Long
    internal val receivedResponseMillis: Long
    internal val hasHandshake: Boolean

    val cacheControl by lazy(LazyThreadSafetyMode.NONE) { CacheControl.parse(responseHeaders) }


    internal constructor(source: BufferedSource) {
        this.sentRequestMillis = source.readUtf8LineStrict().toLong()
        this.receivedResponseMillis = source.readUtf8LineStrict().toLong()
        // Any positive number reads as true, while writeTo only ever writes 1 or 0.
        this.hasHandshake = source.readUtf8LineStrict().toInt() > 0
        // A non-numeric line makes toInt throw NumberFormatException, and a count of zero gives
        // empty headers.
        val numberOfHeaders = source.readUtf8LineStrict().toInt()
        val builder = Headers.Builder()
        for (i in 0 until numberOfHeaders) {
            val line = source.readUtf8LineStrict()
            // Each header line is stored as "name: value"
            val index = line.indexOf(':')
            require(index != -1) { "Unexpected header: $line" }
            // The line splits at the first colon only, so a value like "a:b" keeps its own colons.
            builder.addUnsafeNonAscii(line.substring(0, index).trim(), line.substring(index + 1))
        }
        this.responseHeaders = builder.build()
    }

    internal constructor(response: Response) {
        this.sentRequestMillis = response.sentRequestAtMillis
        this.receivedResponseMillis = response.receivedResponseAtMillis
        this.hasHandshake = response.handshake != null
        this.responseHeaders = response.headers
    }

    val contentType: MediaType? by lazy(LazyThreadSafetyMode.NONE) {
        responseHeaders["Content-Type"]?.let {
            try {
                it.toMediaType()
            } catch (e: IllegalArgumentException) {
                // A malformed Content-Type gives null instead of an exception, as a missing header
                // does.
                null
            }
        }
    }

    /**
     * For example, times 100 and 250, a handshake and the header Age 5 give "100\n250\n1\n1\nAge:
     * 5\n".
     */
    internal fun writeTo(sink: BufferedSink) {
        sink.writeDecimalLong(sentRequestMillis).writeByte('\n'.toInt())
        sink.writeDecimalLong(receivedResponseMillis).writeByte('\n'.toInt())
        sink.writeDecimalLong(if (hasHandshake) 1L else 0L).writeByte('\n'.toInt())
        sink.writeDecimalLong(responseHeaders.size.toLong()).writeByte('\n'.toInt())

        for (i in 0 until responseHeaders.size) {
            sink.writeUtf8(responseHeaders.name(i))
                .writeUtf8(": ")
                .writeUtf8(responseHeaders.value(i))
                .writeByte('\n'.toInt())
        }
    }
}
