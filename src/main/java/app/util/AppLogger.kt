/*
 * Offers short and spelled-out logging entry points that take a tag and message; none of them
 * reads or forwards its arguments.
 */
package app.util

// All logging methods are no-ops.
object AppLogger {
    fun d(tag: String, message: String) {
    }

    fun i(tag: String, message: String) {
    }

    fun w(tag: String, message: String) {
    }

    fun e(tag: String, message: String) {
    }

    fun e(tag: String, message: String, e: Exception) {
    }

    fun debug(tag: String, message: String) {
    }

    fun info(tag: String, message: String) {
    }

    fun error(tag: String, message: String?) {
    }
}
