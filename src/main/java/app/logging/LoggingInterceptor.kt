/*
 * Logs each HTTP exchange that passes through an OkHttp chain. After the request proceeds, one
 * entry records status, method, URL, two timings, the last header pair and the pretty-printed
 * request body. A second entry records the pretty-printed response body. prettyPrintJson formats
 * text with Gson and, for a top-level object, first calls expandNestedJson so that string fields
 * holding JSON show as nested structure. A constant picked from the status code prefixes the first
 * entry, and ANSI_RESET ends the second.
 */
package app.logging

import app.util.AppLogger
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class LoggingInterceptor : Interceptor {

    /**
     * Returns an error text instead of throwing, so a malformed body still gives loggable text;
     * only a top-level object has its string fields expanded, while arrays and primitives print as
     * parsed.
     */
    private fun prettyPrintJson(json: String): String {
        return try {
            val gson = GsonBuilder().setPrettyPrinting().create()
            val jsonElement = JsonParser.parseString(json)

            if (jsonElement.isJsonObject) {
                val jsonObject = jsonElement.asJsonObject
                expandNestedJson(jsonObject)
                gson.toJson(jsonObject)
            } else {
                gson.toJson(jsonElement)
            }
        } catch (e: Exception) {
            "Invalid JSON: ${e.message}"
        }
    }

    /**
     * Replaces in place each string field whose text parses as JSON with the parsed element, and
     * recurses into object fields; values inside arrays are left untouched.
     */
    private fun expandNestedJson(jsonObject: JsonObject) {
        for ((key, value) in jsonObject.entrySet()) {
            if (value.isJsonPrimitive && value.asJsonPrimitive.isString) {
                val stringValue = value.asString
                try {
                    // Tentar parsear o valor como JSON se for uma string válida
                    jsonObject.add(key, JsonParser.parseString(stringValue))
                } catch (e: Exception) {
                    // Ignorar valores que não são JSON
                }
            } else if (value.isJsonObject) {
                expandNestedJson(value.asJsonObject)
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()

        val startTime = System.currentTimeMillis()
        // The wall-clock figure brackets proceed, so it also covers every interceptor after this
        // one; the second logged figure uses OkHttp's sent and received timestamps instead.
        val response: Response = chain.proceed(request)
        val endTime = System.currentTimeMillis()

        val responseCode = response.code
        // Statuses 200–299 pick ANSI_GREEN and 400–599 pick ANSI_RED; anything else, such as 304,
        // falls to ANSI_RESET.
        val color = when (responseCode) {
            in 200..299 -> ANSI_GREEN
            in 400..599 -> ANSI_RED
            else -> ANSI_RESET
        }

        // pegar o header da request, por algum motivo é um array, então pegar o último elemento
        val headerValue = request.headers.lastOrNull()

        var requestBody = "Error pretty printing request body"
        try {
            val buffer = Buffer()
            request.body?.writeTo(buffer)
            requestBody = prettyPrintJson(buffer.readUtf8())
        } catch (e: Exception){
            // keep the fallback text
        }
        AppLogger.i("request info",
            "$color Request:\n [${responseCode}][${request.method}] ${request.url}" +
                    "\n duration -> ${(endTime - startTime)}"+
                    "\n request duration -> ${(response.receivedResponseAtMillis - response.sentRequestAtMillis)}"+
                    "\n request header -> $headerValue" +
                    "\n request -> $requestBody"
        )

        try {
            // peekBody copies the bytes without consuming the original body, so whoever receives
            // the returned response can still read it.
            val jsonResponse = response.peekBody(Long.MAX_VALUE).string()
            val prettyJson = prettyPrintJson(jsonResponse)

            AppLogger.i("response body", "Response:\n$prettyJson$ANSI_RESET")
        } catch (e: JsonSyntaxException) {
            e.message?.let { AppLogger.e("JSON Parsing Error", it) }
        }

        return response
    }

    companion object {
        private const val ANSI_RESET = "\u001B[0m"
        private const val ANSI_RED = "\u001B[31m"
        private const val ANSI_GREEN = "\u001B[32m"
    }
}
