package liveevent

import android.webkit.WebViewClient

/** Keeps the live timing pages inside the screen's web view. */
class LiveEventWebViewClient : WebViewClient()
