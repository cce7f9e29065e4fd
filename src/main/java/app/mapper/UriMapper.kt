/*
 * Converts an input object to another form, choosing the conversion by the kind number fixed at
 * construction: byte arrays, file Uris, HttpUrls, resource ids, android.resource Uris or strings.
 * Each branch casts obj without checking, so a mismatched kind throws ClassCastException.
 */
package app.mapper

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import androidx.core.net.toUri
import app.context.ContextHolder
import imageloader.isAssetUri
import okhttp3.HttpUrl
import java.io.File
import java.nio.ByteBuffer

class UriMapper(val kind: Int) {
    fun map(obj: Any?, context: ContextHolder) = when (kind) {
        0 -> ByteBuffer.wrap(obj as ByteArray) // From ByteArray
        // Only non-asset Uris with no scheme or the file scheme pass, and the path must start with
        // '/' and have a segment; '/data/a.png' passes, while 'a.png' and '/' give null.
        1 -> (obj as Uri).takeIf { uri -> !uri.isAssetUri && (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) && uri.path.orEmpty().let { it.firstOrNull() == '/' && uri.pathSegments.firstOrNull() != null } }
            ?.let {
                // With no scheme, the whole Uri string is the path.
                if (it.scheme != ContentResolver.SCHEME_FILE)
                    File(it.toString())
                else it.path?.let(::File)
            } // From file Uri
        2 -> (obj as HttpUrl).toString() // From HttpUrl
        // An id with no resource entry gives null, not a Uri.
        3 -> (obj as Number).toInt().let { resId -> // From resId
            val context = context.context
            try {
                context.resources.getResourceEntryName(resId)
            } catch (e: Resources.NotFoundException) {
                null
            }?.let { "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resId".toUri() }
        }
        4 -> (obj as Uri).takeIf {  // From resource Uri
            it.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
                    && !it.authority.isNullOrBlank()
                    && it.pathSegments.size == 2
        }
            ?.let {
                val packageName = it.authority.orEmpty()
                val resources =
                    context.context.packageManager.getResourcesForApplication(packageName)
                val resId = resources.getIdentifier(
                    it.pathSegments[1],
                    it.pathSegments[0],
                    packageName,
                )
                // getIdentifier returns 0 when the lookup fails, and then check throws
                // IllegalStateException.
                check(resId != 0) { "Invalid android.resource URI: $it" }
                "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$resId".toUri()
            }
        else -> (obj as String).toUri() // From String
    }
}
