/*
 * Wraps an optional stream as an ImageResource whose source getter and close are synchronized.
 * Reading source after close, or when the stream is null, throws.
 */
package app.resource.loader

import com.bumptech.glide.d_2
import imageloader.closeQuietly
import yi.j_2

class StreamResource(
    private val stream: j_2?,
    override val key: d_2,
) : ImageResource() {
    private var closed = false

    @get:Synchronized
    override val source: j_2
        get() {
            check(!closed) { "closed" }
            return stream!!
        }

    @Synchronized
    override fun close() {
        closed = true
        stream?.let { closeQuietly(it) }
    }
}
