package app.display

/** Gives the size to load an image at, as DisplaySizeFactory does from the display. */
interface SizeResolver {
    suspend fun size(): DisplaySize
}
