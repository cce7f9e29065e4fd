package liveevent

import android.webkit.WebViewClient

/** Keeps the live page's links inside the screen's web view instead of the browser. */
class LiveEventWebViewClient : WebViewClient()
