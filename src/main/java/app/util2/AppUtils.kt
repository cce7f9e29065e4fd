/*
 * Gathers unrelated static helpers in a companion object, alongside instance methods that adjust a
 * view's flags and alpha, and an abstract applyValues for subclasses. Some helpers keep lazily
 * filled, process-wide state in the companion. This state covers the instant-app answer memoized
 * per application context, the trace method and tag looked up by reflection, a one-time lookup of
 * the view flags field, and a switch that moves alpha handling to the plain View property after
 * the first missing-method error.
 */
package app.util2

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.StrictMode
import android.os.Trace
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import androidx.datastore.preferences.protobuf.o1_2
import bb.l_2
import com.bumptech.glide.c_2
import com.google.android.gms.common.api.internal.p_2
import com.google.android.gms.common.internal.i0_2
import com.google.android.gms.internal.ads.zzbuh
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.Callable
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import l1.r
import p2.d_2
import t2.d0_2
import v4.w_2

abstract class AppUtils {
    companion object {
        @JvmStatic
        fun addSuppressed(throwable: Throwable, exception: Throwable) {
            // Throwable.addSuppressed rejects a throwable being added to itself, so identical
            // objects are skipped.
            if (throwable !== exception) {
                val version = sh.a_2.a
                // A null version takes the built-in path, just like 19 or newer. Otherwise the
                // stored handler is invoked, and nothing happens when it is null.
                if (version == null || version >= 19) {
                    throwable.addSuppressed(exception)
                } else {
                    rh.a_2.a?.invoke(throwable, exception)
                }

            }
        }

        @JvmStatic
        fun beginTraceSection(sectionName: String) {
            // Section names are cut to 127 characters.
            if (sectionName.length > 127) {
                Trace.beginSection(sectionName.substring(0, 127))
            } else {
                Trace.beginSection(sectionName)
            }
        }



        /**
         * This is the memo for isInstantApp2. It is valid only together with appContext, which
         * records the application context the answer was computed for.
         */
        @JvmField
        var instantAppCache: Boolean? = null
        @JvmField
        var appContext: Context? = null

        /**
         * Application contexts are compared by identity, so a different one always triggers a
         * fresh PackageManager query and replaces both memo fields. Synchronization keeps the memo
         * and its context consistent across threads.
         */
        @Synchronized
        @JvmStatic
        fun isInstantApp2(
            context: Context
        ): Boolean {
            val appContext = context.applicationContext

            // If we already checked the current context before, return the memoized value.
            if (this.appContext != null && instantAppCache != null && this.appContext === appContext) {
                return instantAppCache!!
            }

            val result = appContext.packageManager.isInstantApp
            // If the current context is different from the one checked previously, reset the cache before
            // assigning the memoized value.
            this.instantAppCache = null
            this.instantAppCache = result
            // Similarly, we only memoize the current context after we update the memoized value.
            this.appContext = appContext
            return result
        }

        /**
         * Only the first count entries are checked; a count larger than the array throws
         * ArrayIndexOutOfBoundsException. The message names the first null index found.
         */
        @JvmStatic
        fun requireNonNullElements(count: Int, elements: Array<Any?>) {
            for(index in 0 until count) {
                if (elements[index] == null) {
                    throw NullPointerException("at index $index")
                }
            }

        }
/**
 * TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or MAX_VALUE on overflow.
 * For example, 1500 milliseconds to seconds gives 1.
 */
@JvmStatic
fun convertDuration(
        duration: Long,
        sourceUnit: DurationUnit,
        targetUnit: DurationUnit
    ): Long {
        return targetUnit.toTimeUnit().convert(duration, sourceUnit.toTimeUnit())
    }

        /**
         * Converts sRGB to CIE XYZ and calls the colour light when Y, the relative luminance,
         * exceeds 50. Colour 0 returns false at once, and alpha is otherwise ignored.
         */
        @JvmStatic
        fun isColorLight(color: Int): Boolean {
            if (color == 0) {
                return false
            }
            val outXyz = l0.d_2.a.get() as DoubleArray?
                ?: DoubleArray(3).also {
                    l0.d_2.a.set(it)
                }

            val r = Color.red(color).toDouble()
            val g = Color.green(color).toDouble()
            val b = Color.blue(color).toDouble()

            // A freshly created array always has length 3, so only an array reused from the holder
            // can fail this check.
            if (outXyz.size != 3) {
                throw IllegalArgumentException("outXyz must have a length of 3.")
            }
            var rs = r / 255.0
            // Each channel gets standard sRGB gamma expansion: the value is divided by 12.92 below
            // 0.04045, and the 2.4 power curve is used above it.
            rs = if (rs < 0.04045) rs / 12.92 else Math.pow((rs + 0.055) / 1.055, 2.4)
            var gs = g / 255.0
            gs = if (gs < 0.04045) gs / 12.92 else Math.pow((gs + 0.055) / 1.055, 2.4)
            var bs = b / 255.0
            bs = if (bs < 0.04045) bs / 12.92 else Math.pow((bs + 0.055) / 1.055, 2.4)
            val x = 100 * (0.4124 * rs + 0.3576 * gs + 0.1805 * bs)
            val y = 100 * (0.2126 * rs + 0.7152 * gs + 0.0722 * bs)
            val z = 100 * (0.0193 * rs + 0.1192 * gs + 0.9505 * bs)
            outXyz[0] = x
            outXyz[1] = y
            outXyz[2] = z

            // White gives Y = 100, so true. Mid grey 128 gives about (0.528)^2.4 ≈ 0.216, so Y ≈
            // 21.6 and the result is false.
            return outXyz[1] / 100 > 0.5
        }
        // Checks if the code should be traced using the old or new API


        @JvmStatic
        fun isTracingEnabled(): Boolean {
            // Below API 29, the TRACE_TAG_APP field and the isTagEnabled method are fetched by
            // reflection once and cached in traceTag and isTagEnabledMethod.
            if (Build.VERSION.SDK_INT >= 29) {
                return s2.a_2.a()
            }
            else {
                try {
                    // Only the method is tested, so if getMethod failed earlier, both lookups run
                    // again on the next call.
                    if (isTagEnabledMethod == null) {
                        traceTag = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                        isTagEnabledMethod = Trace::class.java
                            .getMethod("isTagEnabled",
                                Long::class.javaPrimitiveType)
                    }
                    return isTagEnabledMethod!!.invoke(null, traceTag) as Boolean
                } catch (e: Exception) {
                    // Exceptions thrown inside isTagEnabled itself propagate, unwrapped when they
                    // are RuntimeExceptions. Only lookup or access failures are logged and
                    // reported as disabled.
                    if (e is InvocationTargetException) {
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    }
                    Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
                }
                return false
            }
        }
        /**
         * When param is false, throws o1_2 built from message and class2; otherwise it returns
         * without effect.
         */
        @JvmStatic
        fun checkArgument(param : Boolean, message : String?, class2 : Any?) {
            if (!param) {
                throw o1_2(c_2.u(message, class2))
            }
        }
        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(`in`: InputStream, out: ByteArrayOutputStream) {
            // Copies in 8 KiB chunks until read returns -1. Neither stream is closed here, so the
            // caller owns both.
            val buffer = ByteArray(8192)
            var count = `in`.read(buffer)
            while (count >= 0) {
                out.write(buffer, 0, count)
                count = `in`.read(buffer)
            }
        }
        @JvmStatic
        fun getBitmapSize(bitmap: Bitmap): Int {
            check(!bitmap.isRecycled) {
                "Cannot obtain size for recycled bitmap: $bitmap [" +
                        bitmap.width + " x " + bitmap.height + "] + " + bitmap.config
            }
            // allocationByteCount can exceed width × height × bytes per pixel when a bitmap was
            // reused for smaller dimensions; the fallback only estimates. For example, a 100x50
            // RGB_565 bitmap gives 100 × 50 × 2 = 10000 bytes.
            return try {
                bitmap.allocationByteCount
            } catch (e: Exception) {
                // Fall back to estimating from the dimensions and bytes per pixel.
                val config = bitmap.config
                val bytesPerPixel = when {
                    config == Bitmap.Config.ALPHA_8 -> 1
                    config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 -> 2
                    config == Bitmap.Config.RGBA_F16 -> 8
                    else -> 4
                }
                bitmap.width * bitmap.height * bytesPerPixel
            }
        }

        /**
         * This reflection cache serves isTracingEnabled. It is filled on the first call below API
         * 29 and kept for the life of the process.
         */
        private var isTagEnabledMethod: Method? = null
        private var traceTag = 0L

        @JvmStatic
        fun <E : Enum<E>> enumEntries(entries: Array<E>): qh.b_2<E> = qh.b_2(entries)







        /**
         * Locate the emoji font provider.
         *
         * This returns `null` if there's no emoji font supported provider installed on the device.
         *
         * @param context the context where we query ContentProvider
         * @return the defaultEmojiConfig or null if emoji can't be installed on this device
         */
        @JvmStatic
        fun createEmojiConfig(context: Context): r? {
            // Picks the helper by API level, l1.c_2 on P and newer and gh.c_2 before it. Its k
            // result supplies the provider signatures further down.
            var processCallbacks: gh.c_2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) l1.c_2(28) else gh.c_2(
                28
            )

            val pm: PackageManager = context.packageManager
            ce.b_2.q(pm, "Package manager required to locate emoji font provider")
            val query = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            // Every content provider answering this action is a candidate. Only the first one
            // whose application carries FLAG_SYSTEM is kept.
            val resolveInfos: List<ResolveInfo> = pm.queryIntentContentProviders(query, 0)
            var providerInfo: ProviderInfo? = null

            // Find the first system preinstalled provider.
            for (ri in resolveInfos) {
                if (ri.providerInfo == null) {
                    continue  // ignore this.
                }

                // flag FLAG_SYSTEM indicates that this provider is shipped as the system(ROM), not 3P app
                val isSystemProvider: Boolean =
                    ri.providerInfo.applicationInfo != null && ri.providerInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM == ApplicationInfo.FLAG_SYSTEM
                if (isSystemProvider) {
                    providerInfo = ri.providerInfo
                    break
                }
            }
            // Stays null when no system provider exists or when the package lookup throws
            // NameNotFoundException, which is logged with Log.wtf.
            var config: r? = null
            // A preinstalled emoji font provider was found; build a config for it.
            if (providerInfo != null) {
                try {
                    // Each element returned by k is turned into bytes, and the whole list becomes
                    // the single signature set of the request.
                    val embeddingSignature: List<List<ByteArray>> =
                        Collections.singletonList<List<ByteArray>>(
                            processCallbacks.k(
                                pm, providerInfo.packageName
                            )
                                .let {
                                    buildList {
                                        repeat(it.size){ index ->
                                            add(it[index].toByteArray())
                                        }
                                    }
                                }

                        )
                    val providerRequest = r0.c_2(
                        providerInfo.authority,
                        providerInfo.packageName,
                        "emojicompat-emoji-font",
                        embeddingSignature
                    )
                    val emojiCompatConfig = l1.q_2(context, providerRequest)
                    config = r(emojiCompatConfig)
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.wtf(
                        "emoji2.text.DefaultEmojiConfig",  /* message = */e
                    )
                }
            }
            return config
        }

        @JvmStatic
        fun createListenerHolder(looper : Looper, listener : Any, listenerType : String) : p_2 {
            // The holder receives the value returned by this first check rather than the raw
            // listener parameter.
            val listener: Any = i0_2.i(listener,"Listener must not be null")
            i0_2.i(looper,"Looper must not be null")
            i0_2.i(listenerType,"Listener type must not be null")

            return p_2(looper,listener,listenerType)
        }

    /**
     * All trigger names are collected, and the cursor closed, before any trigger is dropped. Only
     * names with the room_fts_content_sync_ prefix are dropped, and IF EXISTS lets a repeated call
     * pass without error.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun dropFtsSyncTriggers(db: o2.a_2) {
        val existingTriggers = buildList {
            db.w("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
                while (cursor.moveToNext()) {
                    add(cursor.getString(0))
                }
            }
        }
        for (triggerName in  existingTriggers) {
            if (triggerName.startsWith("room_fts_content_sync_")) {
                db.h("DROP TRIGGER IF EXISTS $triggerName")
            }
        }
    }

         /**
          * Shared by getTransitionAlpha and setViewAlpha. It starts true and becomes false
          * permanently after the first NoSuchMethodError.
          */
         var useTransitionAlpha = true


         /**
          * Starting at view, each next element comes from z1.b_2.z until it returns null. The
          * first non-null z1.b_2.A result is cast to the controller, and when there is none, error
          * throws IllegalStateException.
          */
         @JvmStatic
         fun findNavController(view: View): z1.r {
            return generateSequence<Any>(view, z1.b_2.z)
                .mapNotNull<Any, Any>(z1.b_2.A).firstOrNull() as z1.r?
                ?: error("View ${view} does not have a NavController set")
        }


        /**
         * True only for content URIs whose authority equals MediaStore.AUTHORITY. A null URI gives
         * false.
         */
        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            return (uri != null && ContentResolver.SCHEME_CONTENT == uri.getScheme()
                    && MediaStore.AUTHORITY == uri.getAuthority())
        }


        /**
         * The alpha of defaultColor is scaled and rounded, for example 255 × 0.5 = 127.5 becomes
         * 128. That colour and baseColor then go to l0.d_2.b.
         */
        @JvmStatic
        fun withAlpha(alpha: Float, baseColor: Int, defaultColor : Int): Int {
            val background =  l0.d_2.d(defaultColor, Math.round(Color.alpha(defaultColor) * alpha))
            return  l0.d_2.b(background, baseColor)
        }


         /**
          * Null gives null, and so does an empty iterable. Scopes are deduplicated in first-seen
          * order and joined by single spaces, so email, profile, email becomes "email profile". An
          * element that is not a String throws ClassCastException.
          */
         @JvmStatic
         fun joinScopes(scopes: Iterable<*>?): String? {
            if (scopes == null) {
                return null
            } else {
                val scopeStringBuilder: MutableSet<String?> = LinkedHashSet()
                val iterator = scopes.iterator()
                while (iterator.hasNext()) {
                    val scope = iterator.next() as String?
                    a.a_2.c(
                        !TextUtils.isEmpty(scope),
                        "individual scopes cannot be null or empty"
                    )
                    scopeStringBuilder.add(scope)
                }
                return if (scopeStringBuilder.isEmpty()) {
                    null
                } else {
                    TextUtils.join(" ", scopeStringBuilder)
                }
            }
        }

         @JvmStatic
         fun logInstallReferrerDebug(str: String) {
            // Android's default loggable level is INFO, so these verbose messages are dropped
            // unless the tag's level is lowered.
            if (Log.isLoggable("InstallReferrerClient",  Log.VERBOSE)) {
                Log.v("InstallReferrerClient", str)
            }
        }
         @JvmStatic
         fun logInstallReferrerWarning(str: String) {
            if (Log.isLoggable("InstallReferrerClient",  Log.WARN)) {
                Log.w("InstallReferrerClient", str)
            }
        }

        /**
         * Relaxes disk reads and writes only for the current thread, and the finally block
         * restores the original policy even when callable throws. Any throwable is logged and
         * passed to zzbuh, and the method then returns null. A null result can therefore mean
         * either failure or a null value from callable.
         */
        @JvmStatic
        fun <T> runWithLaxStrictMode(context: Context, callable: Callable<T>): T? {
            try {
                val originStrictMode = StrictMode.getThreadPolicy()
                try {
                    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder(originStrictMode)
                        .permitDiskReads()
                        .permitDiskWrites()
                        .build())

                    return callable.call()
                } finally {
                    StrictMode.setThreadPolicy(originStrictMode)
                }
            } catch (e: Throwable) {
                l_2.e("Unexpected exception.", e)
                zzbuh.zza(context).zzh(e, "StrictModeUtil.runWithLaxStrictMode")
            }
            return null
        }
         /**
          * A resource reference is loaded as a colour from that resource; otherwise the
          * TypedValue's raw data is the colour. When the attribute does not resolve, defaultColor
          * is returned.
          */
         @JvmStatic
         fun resolveColor(                 context: Context,
                                         attrId: Int,
                                         @ColorInt defaultColor: Int
        ): Int {
            val value: TypedValue? = w_2.R(context, attrId)
            return if (value != null) {
                if (value.resourceId != 0) {
                    (j0.c_2.getColor(context, value.resourceId))
                } else {
                    value.data
                }
            } else defaultColor

        }
        /**
         * Resolves like resolveColor but has no fallback colour. The view class's canonical name,
         * which is null for anonymous and local classes, is passed along with attrId.
         */
        @ColorInt
        @JvmStatic
        fun     resolveViewColor(
               view: View, @AttrRes attrId: Int

        ): Int {
            val context: Context = view.context
            val themeResId = w_2.V(view.context,
                view.javaClass.canonicalName, attrId)
            val value = themeResId
            if (value.resourceId != 0) {
                return j0.c_2.getColor(context, value.resourceId)
            }
            return  value.data

        }

        /**
         * The helper stored in refHolder.a is reused only when it wraps this same database.
         * Otherwise a new one is created and replaces it.
         */
        @JvmStatic
        fun getDatabaseHelper(
            refHolder: d_2,
            database: SQLiteDatabase
        ): p2.c_2 =
            refHolder.a?.takeIf { it.a == database } ?: p2.c_2(database).also { refHolder.a = it }

     /**
      * This is lookup state for setViewFlags. The flag turns true after the first attempt even
      * when mViewFlags was not found, so the lookup is never retried.
      */
     var viewFlagsFieldFetched: Boolean = false
     var viewFlagsField: Field? = null

    }



     /**
      * Bits 0x0000000C of mViewFlags are cleared, and then viewFlags is OR-ed in unmasked. For
      * example, old 0x14 with viewFlags 0x8 gives 0x18. An access failure leaves the view
      * unchanged.
      */
     @RequiresApi(api = 19)
    fun setViewFlags(view: View, viewFlags: Int) {
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            viewFlagsFieldFetched = true
        }
        if (viewFlagsField != null) {
            try {
                val oldViewFlags: Int = viewFlagsField!!.getInt(view)
                val newViewFlags: Int =
                    oldViewFlags and 0x0000000C.inv() or viewFlags
                viewFlagsField!!.setInt(view, newViewFlags)
            } catch (e: IllegalAccessException) {
                // Do nothing; leave view as-is
            }
        }
    }

    /**
     * Once useTransitionAlpha is false, this method only reads View.alpha, and nothing resets the
     * flag. A null view throws NullPointerException on either path.
     */
    fun getTransitionAlpha(view: View?): Float {
        if (useTransitionAlpha) {
            try {
                return d0_2.a(view!!)
            } catch (e: NoSuchMethodError) {
                // Not available; we'll just use the regular alpha implementation
                useTransitionAlpha = false
            }
        }
        return view!!.alpha
    }

    /**
     * After the fallback, later calls skip d0_2.b and write View.alpha directly.
     */
    fun setViewAlpha(view: View?, alpha : Float) {
        if (useTransitionAlpha) {
            try {
                d0_2.b(view!!, alpha)
                return
            } catch (e: NoSuchMethodError) {
                // Not available; we'll just use the regular alpha implementation
                useTransitionAlpha = false
            }
        }
        view!!.alpha = alpha
    }

    abstract fun applyValues(target: u4.b_2, first: Float, second: Float)
}
