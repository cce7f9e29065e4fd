package app.cache4

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import c4.n_2

class UriCacheKeyFactory : CacheKeyFactory {
    override fun key(model: Any, context: n_2): String {
        val uri = model as Uri
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Resource URIs may resolve differently in night mode, so the night-mode bits become
            // part of their key.
            val isNightModeActive = context.a.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            uri.toString() + "-" + isNightModeActive
        } else {
            uri.toString()
        }
    }
}
