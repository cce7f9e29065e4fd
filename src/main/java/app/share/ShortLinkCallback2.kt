/*
 * Resumes a waiting coroutine with the short link this callback receives.
 */
package app.share

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ShortLinkCallback2(private val continuation: Continuation<Uri>) : (Uri) -> Unit {
    override fun invoke(shortLink: Uri) {
        continuation.resume(shortLink)
    }
}
