package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.domain.action.DeepLink
import java.util.regex.Pattern

object DeeplinkUtil {
    const val TAG = "DeeplinkUtil"

    /**
     * Extracts an invitation code from a raw value.
     * Strips the code parameter prefix and keeps the first maxLength characters.
     *
     * @param rawCodeValue The raw code value extracted from the deep link
     * @param maxLength The maximum length for the returned code
     * @return The cleaned code
     */
    private fun extractCode(maxLength: Int, rawCodeValue: String): String {
        // Strip common parameter prefixes from raw value
        val cleanValue = if (rawCodeValue.contains("?code=")) {
            // Only the first marker is stripped; without either marker no code is returned.
            rawCodeValue.substringAfter("?code=")
        } else if (rawCodeValue.contains("?code%3D")) {
            rawCodeValue.substringAfter("?code%3D")
        } else {
            ""
        }

        // Longer values are cut to maxLength; with max 10, "ABCDEFGHIJKL" gives "ABCDEFGHIJ".
        // Shorter values are returned whole.
        return if (cleanValue.length >= maxLength) {
            val decodedCode = cleanValue.take(maxLength)
            AppLogger.debug(TAG, "Decoded code: $decodedCode")
            decodedCode
        } else {
            AppLogger.error(TAG, "Code too short: $cleanValue (expected $maxLength chars)")
            cleanValue
        }
    }

    fun getShortLinkIntent(intent: Intent, action: (String, String) -> Unit) {
        val deepLink = intent.data

        // Check for GROV deep links
        if (deepLink?.toString()?.startsWith("https://deeplinks.example") == true) {

            AppLogger.debug(TAG, "Handling GROV deep link: $deepLink")

            // The GROV link may carry the actual deep link in its 'link' parameter,
            // so that part is taken first and then parsed as the URI
            var actualUri = deepLink.toString()
            var linkUri: Uri = deepLink

            // Check if this is the GROV 'link' parameter structure
            if (actualUri.contains("?link=")) {
                // Parse the link parameter as our deep link
                actualUri = actualUri.replace("https://deeplinks.example/?link=", "")
                linkUri = Uri.parse(actualUri)
            }
            // Branching uses only the last path segment, so query parameters never affect which
            // handler runs.
            val grovPath = linkUri.lastPathSegment ?: ""

            // Handle leaguesAccess with the code from the link parameter
            if (grovPath == "leaguesAccess") {
                // Handle leaguesAccess with the code from the link parameter
                val deepLink = DeepLink.LEAGUE
                val leaguesAccessPath = deepLink.path
                // actualUri is the full link string, so extractCode returns an empty code when
                // there is no code marker or nothing follows it.
                val code = extractCode(10, actualUri)

                if (code.isNotEmpty()) {
                    action.invoke(leaguesAccessPath, code)
                    AppLogger.debug(TAG, "GROV LeaguesAccess code found: $code")
                    return
                } else {
                    // An empty path and code tell the caller there is no deep link to follow.
                    action.invoke("", "")
                    return
                }
            } // Handle EvriBex with the code from the link parameter
            else if (grovPath == "evriBex") {
                val deepLink = DeepLink.BRING_A_FRIEND
                val driverInvitationPath = deepLink.path
                val code = extractCode(7, actualUri)

                if (code.isNotEmpty()) {
                    action.invoke(driverInvitationPath, code)
                    AppLogger.debug(TAG, "GROV EvriBex code found: $code")
                    return
                } else {
                    action.invoke("", "")
                    return
                }
            } else {
                AppLogger.error(TAG, "Unknown GROV deep link path: $grovPath")
                action.invoke("", "")
                return
            }
        }

        // Handle old Firebase deep links
        if (deepLink?.toString()?.startsWith("https://legacy-links.example") == true) {
            AppLogger.debug(TAG, "Handling old Firebase deep link: $deepLink")

            // Firebase deep links come with a link parameter
            val linkParam = deepLink.getQueryParameter("link")
            val actualUri = linkParam?.let { Uri.parse(it) } ?: deepLink

            // Handle LeaguesAccess
            if (actualUri.path == DeepLink.LEAGUE.path) {
                var code = actualUri.getQueryParameter("code") ?: ""

                // If code is empty, try alternative parameter formats
                if (code.isEmpty()) {
                    // Try custom parameter format (e.g., leaguesAccess?code%3D0981022BF7)
                    val pattern = Pattern.compile("leaguesAccess\\?code%3D([^&]+)")
                    val matcher = pattern.matcher(actualUri.toString())
                    if (matcher.find()) {
                        code = matcher.group(1) ?: ""
                    }
                }

                val leaguesAccessPath = DeepLink.LEAGUE.path

                // Codes longer than 10 characters are cut; shorter or empty codes are passed on
                // unchanged.
                val decodedCode = code.take(10)
                action.invoke(leaguesAccessPath, decodedCode)
                AppLogger.debug(TAG, "Firebase LeaguesAccess param found: $code")
                return
            }

            // Handle EvriBex
            else if (actualUri.path == DeepLink.BRING_A_FRIEND.path) {
                var code = actualUri.getQueryParameter("code") ?: ""

                // If code is empty, try alternative parameter formats
                if (code.isEmpty()) {
                    // Try custom parameter format (e.g., driverInvitation?code%3D0981022BF7)
                    val pattern = Pattern.compile("driverInvitation\\?code%3D([^&]+)")
                    val matcher = pattern.matcher(actualUri.toString())
                    if (matcher.find()) {
                        code = matcher.group(1) ?: ""
                    }
                }

                val driverInvitationPath = DeepLink.BRING_A_FRIEND.path

                // Invitation codes keep at most 7 characters.
                val decodedCode = code.take(7)
                action.invoke(driverInvitationPath, decodedCode)
                AppLogger.debug(TAG, "Firebase DriverInvitation param found: $code")
                return
            } else {
                AppLogger.error(TAG, "Unknown Firebase deep link path: ${actualUri.path}")
                action.invoke("", "")
                return
            }
        }

        // For all other cases (normal app launch, notifications, etc.)
        AppLogger.debug(TAG, "No deep link found, continuing with normal flow")
        // Every path through this method calls action exactly once.
        action.invoke("", "")
    }

    fun sendLocalNotification(context: Context, title: String, message: String){
        com.gartalin.fantaapp.common.messaging.MyFirebaseMessagingService.sendLocalNotification(context, title, message)
    }

    /**
     * Hands the given uri to [actionSuccess], or [Uri.EMPTY] if that fails.
     */
    fun createShortLink(uri: Uri, actionSuccess: (Uri) -> Unit) {
        // If actionSuccess itself throws, it is called a second time with Uri.EMPTY.
        try {
            AppLogger.debug(TAG, "generate_grov_link: $uri")
            actionSuccess.invoke(uri)
        }catch (e: Exception) {
            AppLogger.debug(TAG, "generate_grov_link error: $e")
            actionSuccess.invoke(Uri.EMPTY)
        }
    }
}
