/*
 * Stateless static helpers for building strings, mixing integers into hash values, inflating
 * views, reading a binder from a parcel and releasing resources. The string helpers either return
 * a new String or append to a StringBuilder passed in by the caller. Those that append change that
 * builder, and the ones returning a String give its whole content, including anything it already
 * held. No method keeps state between calls.
 */
package com.google.firebase.crashlytics.internal.common

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binder.RemoteObject
import binder.RemoteObjectStub
import com.google.protobuf.CodedOutputStream
import listeners.DialogClickListener
import twitter4j.HttpParameter
import twitter4j.conf.Configuration
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

/** Shared string, hash, view and resource helpers. */
object CommonHelpers {
    @JvmStatic
    fun addHttpParameter(name: String, value: String, params: ArrayList<HttpParameter>) {
        // The pair is appended, so repeated names accumulate rather than replace earlier ones.
        params.add(HttpParameter(name, value))
    }

    @JvmStatic
    fun appendLongSegment(sb: StringBuilder, prefix: String, number: Long, suffix: String) {
        sb.append(prefix)
        sb.append(number)
        sb.append(suffix)
    }

    @JvmStatic
    fun appendRestBaseLong(conf: Configuration, sb: StringBuilder, middle: String, number: Long) {
        // Writes the configured REST base first, then middle and number, with no separator added.
        sb.append(conf.restBaseURL)
        sb.append(middle)
        sb.append(number)
    }

    @JvmStatic
    fun concatFourStrings(a: String, b: String, c: String, d: String): String = a + b + c + d

    @JvmStatic
    fun lerpFloat(start: Float, end: Float, fraction: Float, middle: Float): Float = (start - end) * fraction + middle

    @JvmStatic
    fun combineIntHash(h1: Int, h2: Int, h3: Int): Int = (h1.hashCode() + h2) * h3

    @JvmStatic
    fun combineIntHashes(h1: Int, h2: Int, h3: Int, h4: Int): Int = CodedOutputStream.computeUInt32SizeNoTag(h1) + h2 + h3 + h4

    @JvmStatic
    fun combineBoolHash(h1: Int, h2: Int, flag: Boolean): Int = (flag.hashCode() + h1) * h2

    @JvmStatic
    fun combineLongHash(h1: Long, h2: Int, h3: Int): Int = (h1.hashCode() + h2) * h3

    @JvmStatic
    fun inflateView(context: ViewGroup, id: Int, root: ViewGroup, word: Boolean, namespace: String): View = LayoutInflater.from(context.context).inflate(id, root, word)

    @JvmStatic
    fun obtainBinderInterface(data: Parcel): RemoteObject? {
        // The parcel is recycled after the binder is read, so the caller must not use it
        // afterwards.
        val b = RemoteObjectStub.asInterface(data.readStrongBinder())
        data.recycle()
        return b
    }

    @JvmStatic
    fun unexpectedElement(input2: Iterator<*>): ClassCastException {
        // Advances the iterator once, throwing NullPointerException if that element is null, and
        // returns the exception for the caller to throw.
        input2.next()!!
        return ClassCastException()
    }

    /** Concatenates an Int with a String. */
    @JvmStatic
    fun concatIntString(prefix: Int, suffix: String): String {
        return prefix.toString() + suffix
    }

    /** Concatenates an Int with two Strings. */
    @JvmStatic
    fun concatIntStrings(prefix: Int, middle: String, suffix: String): String {
        return prefix.toString() + middle + suffix
    }

    /** Concatenates a String with a Long. */
    @JvmStatic
    fun concatStringLong(a: String, b: Long): String {
        return StringBuilder(a).append(b).toString()
    }

    /** Concatenates a String, a Long and another String. */
    @JvmStatic
    fun concatStringLongString(a: String, b: Long, c: String): String {
        return StringBuilder(a).append(b).append(c).toString()
    }

    /** Concatenates two Strings. */
    @JvmStatic
    fun concatTwoStrings(a: String, b: String): String {
        return StringBuilder(a).append(b).toString()
    }

    /** Concatenates three Strings. */
    @JvmStatic
    fun concatThreeStrings(a: String, b: String, c: String): String {
        return StringBuilder(a).append(b).append(c).toString()
    }

    /** Concatenates four Strings. */
    @JvmStatic
    fun concatFourStringsBuilder(a: String, b: String, c: String, d: String): String {
        return StringBuilder(a).append(b).append(c).append(d).toString()
    }

    /** Concatenates a String with the contents of a StringBuilder. */
    @JvmStatic
    fun concatWithBuilder(a: String, other: StringBuilder): String {
        return StringBuilder(a).append(other).toString()
    }

    @JvmStatic
    fun appendLongString(sb: StringBuilder, number: Long, suffix: String): String {
        // Appends to the caller's builder and returns everything it holds, not just the new part.
        sb.append(number)
        sb.append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun appendStringChar(sb: StringBuilder, prefix: String, c: Char): String {
        sb.append(prefix)
        sb.append(c)
        return sb.toString()
    }

    @JvmStatic
    fun appendRestBaseString(conf: Configuration, sb: StringBuilder, path: String): String {
        sb.append(conf.restBaseURL)
        sb.append(path)
        return sb.toString()
    }

    @JvmStatic
    fun appendRestBaseStringLong(conf: Configuration, sb: StringBuilder, path: String, number: Long): String {
        sb.append(conf.restBaseURL)
        sb.append(path)
        sb.append(number)
        return sb.toString()
    }

    @JvmStatic
    fun newBuilderIntString(prefix: Int, s: String, ext: String): StringBuilder {
        // The string goes first and the int follows it: prefix 7, s "a" and ext ".b" give "a7.b".
        return StringBuilder(s).append(prefix).append(ext)
    }

    @JvmStatic
    fun newBuilderStrings(prefix: String, s: String, ext: String): StringBuilder {
        return StringBuilder(prefix).append(s).append(ext)
    }

    @JvmStatic
    fun putIntPairs(first: Int, map: HashMap<String, Any?>, messageNameKey: String, second: Int, categoryNameKey: String) {
        // Both ints are boxed. If the two keys are equal, the second value overwrites the first.
        map[messageNameKey] = Integer.valueOf(first)
        map[categoryNameKey] = Integer.valueOf(second)
    }

    @JvmStatic
    fun putCurrentTime(listener: DialogClickListener, bundle: Bundle, key: String) {
        // Stores the current wall-clock time in milliseconds since the epoch.
        bundle.putLong(key, System.currentTimeMillis())
    }

    @JvmStatic
    @Throws(Exception::class)
    fun closeQuietly(closeable: AutoCloseable?) {
        // A null argument matches no branch and throws IllegalArgumentException.
        when (closeable) {
            is AutoCloseable -> closeable.close()
            is ExecutorService -> {
                val service = closeable
                // The shared common pool and services that have already terminated are left alone.
                if (service === ForkJoinPool.commonPool()) return
                if (service.isTerminated()) return
                service.shutdown()
                var reachedTermination = false
                var interrupted = false
                while (!reachedTermination) {
                    try {
                        // Waits in one-day steps and keeps waiting after interrupts, so this
                        // branch returns only once the service has terminated.
                        reachedTermination = service.awaitTermination(1, TimeUnit.DAYS)
                    } catch (e: InterruptedException) {
                        // Force the shutdown once; the interrupt is restored after termination.
                        if (!interrupted) {
                            service.shutdownNow()
                            interrupted = true
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
            is TypedArray -> closeable.recycle()
            is MediaMetadataRetriever -> closeable.release()
            is MediaDrm -> closeable.release()
            else -> throw IllegalArgumentException()
        }
    }

    @JvmStatic
    fun logError(prefix: String, errorMessage: String, tag: String) {
        // The tag is the last parameter; the logged message is prefix followed directly by
        // errorMessage.
        Log.e(tag, prefix + errorMessage)
    }
}
