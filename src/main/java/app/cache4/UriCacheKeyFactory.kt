/*
 * Builds Coil cache keys from Uri models, appending the night-mode bits of the current
 * configuration to android.resource URIs so day and night variants are cached separately.
 */
package app.cache4

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

class UriCacheKeyFactory : Keyer<Any> {
    override fun key(model: Any, context: Options): String {
        val uri = model as Uri
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Masking uiMode keeps only the night-mode bits, so other uiMode changes leave the key
            // unchanged.
            val isNightModeActive = context.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            uri.toString() + "-" + isNightModeActive
        } else {
            uri.toString()
        }
    }
}
