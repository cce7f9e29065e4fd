/*
 * Holds an optional link redirect per platform; each defaults to null.
 */
package io.pellavex.service

import io.pellavex.model.CustomLinkRedirect

class CustomRedirects(
    val ios: CustomLinkRedirect? = null,
    val android: CustomLinkRedirect? = null,
    val desktop: CustomLinkRedirect? = null
)
