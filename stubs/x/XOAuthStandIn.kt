// Stand-in for X's OAuth 1.0a site (api.x.com/oauth/...), which is not rebuilt here: it hands out a
// request token, its authenticate page signs the user in at once (a redirect to the app's callback
// with a verifier) and the verifier buys an access token. start() points twitter4j at it through
// its system properties (twitter4j.oauth.*URL).
package x

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Unlike X, no OAuth signature or consumer key is checked, so every request_token call succeeds;
 * access_token only compares the verifier with the one issued for that token, dropping it on any
 * attempt, so it works once. Tokens, secrets and user ids all come from one request counter, so
 * each sign-in yields a different user.
 */
class XOAuthStandIn {
    private var server: HttpServer? = null
    private val callbacks = ConcurrentHashMap<String, String>()
    private val verifiers = ConcurrentHashMap<String, String>()
    private val seq = AtomicInteger()

    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}/oauth/"

    fun start(): XOAuthStandIn {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server = s
        s.createContext("/oauth/") { handle(it) }
        s.start()
        mapOf("requestToken" to "request_token", "authorization" to "authorize", "accessToken" to "access_token",
            "authentication" to "authenticate").forEach { (name, path) -> System.setProperty("twitter4j.oauth.${name}URL", baseUrl + path) }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The oauth_* values of the request's Authorization header, query and form body. */
    private fun params(ex: HttpExchange): Map<String, String> {
        val header = ex.requestHeaders.getFirst("Authorization")?.removePrefix("OAuth ") ?: ""
        val query = ex.requestURI.rawQuery ?: ""
        val form = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        return (header.split(",") + query.split("&") + form.split("&")).mapNotNull { p ->
            val kv = p.trim().split("=", limit = 2)
            if (kv.size == 2) URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv[1].trim('"'), "UTF-8") else null
        }.toMap()
    }

    private fun handle(ex: HttpExchange) {
        val p = params(ex)
        val n = seq.incrementAndGet()
        val (code, body) = when (ex.requestURI.path.substringAfterLast('/')) {
            "request_token" -> {
                val token = "request-$n"
                callbacks[token] = p["oauth_callback"] ?: "oob"
                200 to "oauth_token=$token&oauth_token_secret=request-secret-$n&oauth_callback_confirmed=true"
            }
            "authenticate", "authorize" -> {
                val token = p["oauth_token"] ?: ""
                val callback = callbacks[token]
                if (callback == null) 401 to "unknown token" else {
                    verifiers[token] = "verifier-$n"
                    ex.responseHeaders.add("Location", "$callback?oauth_token=$token&oauth_verifier=verifier-$n")
                    302 to ""
                }
            }
            "access_token" -> {
                val token = p["oauth_token"] ?: ""
                if (verifiers.remove(token) != p["oauth_verifier"] || !p.containsKey("oauth_verifier")) 401 to "bad verifier"
                else 200 to "oauth_token=x-user-$n&oauth_token_secret=x-secret-$n&user_id=$n&screen_name=xplayer$n"
            }
            else -> 404 to "not found"
        }
        val bytes = body.toByteArray()
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
        ex.close()
    }
}
