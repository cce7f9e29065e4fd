/*
 * Resumes a suspended coroutine with the short link it receives, so it must be invoked at most
 * once.
 */
package app.share

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ShortLinkCallback(private val continuation: Continuation<Uri>) : (Uri) -> Unit{

    override fun invoke(shortLink: Uri) {
        continuation.resume(shortLink)
    }

}
