/*
 * Wraps one target object with an integer kind and implements many unrelated callback, converter
 * and provider interfaces by casting target to the type each method needs and delegating to it.
 * Each secondary constructor picks the target and its kind: 26 for a ContentInfo, 7 for a
 * read-only map copy, and 15 for a freshly set-up hh.a_2. A method whose cast does not match the
 * target fails with ClassCastException, so callers must only use the methods that fit how the
 * instance was built. Several methods work as a pair on an image memory cache: resolveCacheKey
 * builds the key, readFromMemoryCache checks a hit against the request, and
 * createMemoryCacheResult turns the hit into a result. The companion keeps one lazily created
 * shared instance built from the application context.
 */
package app.wrapper

import android.content.ClipData
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.ResultReceiver
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.x1_2


import bj.Callback

import c4.q_2

import app.compat.r
import app.compat.v_2

import com.aloiadavide.fonefantasy.R
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.internal.ads.zzgbn
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzjs
import com.google.android.material.bottomnavigation.BottomNavigationView

import app.hilt.BottomNavItemListener

import eg.o_2


import h.z_2

import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Collections
import java.util.Optional
import java.util.TreeMap

import app.collections.readonly.s_2

import n.w_2

import o.w0_2

import okhttp3.ResponseBody

import org.json.JSONException

import app.analytics.l2_2
import app.analytics.p4_2
import app.analytics.v1_2
import app.analytics.y4_2

import v0.n_2


class TypedWrapper(val target: Any, val kind: Int) : Callback<Any>, bj.l_2<ResponseBody, Optional<Any>>,
    x5.a_2<Any>, de.c_2<Any>, fd.b_2, w_2, zzgbn, n_2, a5.i<Int?>, w0_2, n.j_2, y4_2, u0.e_2, e.b_2<e.a_2> {
    /**
     * Makes the storage from b_2.a the target with kind 0. When a default sign-in account name is
     * stored, it reads the options saved under a key derived from that name and parses them with
     * GoogleSignInOptions.i.
     */
    constructor(context: Context) : this(b_2.a(context).also { storage ->
        storage.b()
        // Carica l'account predefinito
        val str = storage.d("defaultGoogleSignInAccount")
        // TextUtils.isEmpty also covers null, so a missing account name skips the options lookup.
        if (!TextUtils.isEmpty(str)) {
            val d2 = storage.d(b_2.f("googleSignInOptions", str))
            if (d2 != null) {
                try {
                    // Malformed stored JSON is swallowed, so construction still succeeds.
                    GoogleSignInOptions.i(d2)
                } catch (e2: JSONException) {
                }
            }
        }
    }, 0)
    /**
     * Copies builder.b into a new HashMap before making it unmodifiable, so later changes to the
     * builder's map do not reach this target.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(builder: q4.e_2) : this(Collections.unmodifiableMap(
        HashMap<Any?, Any?>(builder.b as HashMap<Any?, Any?>)), 7)
    constructor(source: p4_2) : this(source.A, 24)
    constructor(imageLoader: s3.i, requestService: aa.c_2) : this(imageLoader, 1)
    constructor(textView: TextView) : this(n1.g_2(textView), 19)
    /**
     * The target comes from createTarget: kind 17 gets the four-byte ByteBuffer that f needs, 18 a
     * LinkedHashMap and any other kind a HashMap.
     */
    constructor(kind: Int) : this(createTarget(kind), kind)
    constructor(info: ContentInfo) : this(info, 26)
    /**
     * Sets up a new hh.a_2 as target with kind 15: four int fields and two three-element int
     * arrays start at zero, then the canvas, list, holder, dX and action state are stored.
     */
    constructor(canvas: Canvas, recyclerView: RecyclerView, viewHolder: x1_2, dX: Float, actionState: Int) : this(hh.a_2(), 15) {
        val decorator = target as hh.a_2
        val typeface = Typeface.SANS_SERIF
        decorator.f = 0
        decorator.h = 0
        decorator.g = 0
        decorator.i = 0
        decorator.k = intArrayOf(0, 0, 0)
        decorator.l = intArrayOf(0, 0, 0)
        decorator.a = canvas
        decorator.b = recyclerView
        decorator.c = viewHolder
        decorator.d = dX
        decorator.e = actionState
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 16 dp becomes pixels for this display; at
        // density 2.0 that is 32.0, truncated to 32.
        decorator.j = TypedValue.applyDimension(1, 16.0f, recyclerView.context.resources.displayMetrics).toInt()
    }

    /**
     * Returns true only after starting an animated close of the view, which happens when
     * DrawerLayout.l accepts the view and its lock mode is not LOCK_MODE_LOCKED_OPEN; otherwise
     * nothing changes and it returns false.
     */
    override fun e(view: View): Boolean {
        val drawerLayout = target as DrawerLayout

        if (DrawerLayout.l(view) && drawerLayout.g(view) != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            drawerLayout.c(view, /* animate= */ true)
            return true
        }

        return false
    }

    /**
     * Reports the outcome of an external offer flow to the billing activity's receiver, then
     * finishes the activity. A result code other than -1 (Activity.RESULT_OK) adds an error reason
     * and details to the extras, and a Bundle is created first if the returned intent had none.
     */
    override fun d(result: e.a_2) {
        val activity = target as ProxyBillingActivityV2
        val data = result.b
        val resultCode = result.a
        var extras: Bundle? = if (data == null) null else data.extras
        if (resultCode != -1) {
            if (extras == null) {
                extras = Bundle()
            }
            zzc.zzn("ProxyBillingActivityV2", "External offer flow finished with resultCode: $resultCode")
            extras.putInt("INTERNAL_LOG_ERROR_REASON", zzjs.ERROR_IN_ACTIVITY_RESULT.zza())
            extras.putString(
                "INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                "External offer flow finished with error resultCode: $resultCode"
            )
        }
        // The code sent to the receiver comes from zzc.zzi reading the returned data, not from
        // resultCode; the extras built above travel with it.
        val responseCode = zzc.zzi(data, "ProxyBillingActivityV2").a
        val resultReceiver: ResultReceiver? = activity.x
        // Without a receiver the result is only logged, but the activity is still finished below.
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, extras)
        } else {
            zzc.zzn("ProxyBillingActivityV2", "External offer flow result receiver is null")
        }
        if (responseCode != 0) {
            zzc.zzn("ProxyBillingActivityV2", "External offer flow finished with billing responseCode: $responseCode")
        }
        // Reached on every non-throwing path, so the proxy activity closes whether or not the
        // result was delivered.
        activity.finish()
    }

    /**
     * A vd.j_2 is returned unchanged; any other value is paired in vd.b_2 with the negated j() of
     * the vd.i target, so a j() of 3 yields an offset of -3.
     */
    fun applyNegatedOffset(d: vd.d_2): vd.d_2 {
        if (d is vd.j_2) {
            return d
        }
        return vd.b_2(-(target as vd.i).j(), d)
    }

    /**
     * Completes the target future exceptionally with t, so whoever waits on it sees the failure
     * instead of a response.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: bj.e_2<Any>, t: Throwable) {
        (target as bj.i<bj.p0<Any>>).completeExceptionally(t)
    }

    /**
     * The response is handed to the target future as it is, without inspecting it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: bj.e_2<Any>, response: bj.p0<Any>) {
        (target as bj.i<bj.p0<Any>>).complete(response)
    }

    /**
     * Returns the cached value for key only if memory reads are enabled, a memory cache exists, an
     * entry is found and it still suits the request and size; in every other case it returns null.
     */
    fun readFromMemoryCache(request: c4.j_2, key: a4.b_2, size: d4.h_2, scale: d4.g_2): a4.c_2? {
        if (request.o.readEnabled) {
            val memoryCache = (target as s3.i).c.value as a4.d_2?
            var cached: a4.c_2?
            if (memoryCache != null) {
                // The strong tier is tried first; the weak tier below is consulted only on a miss
                // here.
                cached = memoryCache.a.c(key)
                if (cached == null) {
                    val weakCache = memoryCache.b
                    // The weak map is shared, so the scan and the cleanup counter are read and
                    // changed under its lock.
                    synchronized(weakCache) {
                        val entries = (weakCache.b as LinkedHashMap<*, *>)[key] as ArrayList<*>?
                        cached = null
                        if (entries != null) {
                            val count = entries.size
                            // Entries whose bitmap has already been collected yield no candidate
                            // and are skipped; the first entry whose bitmap is still alive wins.
                            for (index in 0 until count) {
                                val entry = entries[index] as a4.h_2
                                val bitmap = entry.b.get() as Bitmap?
                                val candidate = if (bitmap != null) a4.c_2(bitmap, entry.c) else null
                                if (candidate != null) {
                                    cached = candidate
                                    break
                                }
                            }
                            // Periodically drop cleared references
                            if (weakCache.a++ >= 10) {
                                // The test reads the counter before incrementing it, so starting
                                // from 0, the eleventh lookup that finds an entry list is the
                                // first to call b().
                                weakCache.b()
                            }
                        }
                    }
                }
            } else {
                cached = null
            }
            val value = cached
            if (value != null) {
                val bitmap = value.a
                val config = bitmap.config
                val valid: Boolean
                // A bitmap with no config is checked as ARGB_8888; if aa.c_2.B rejects the config,
                // the hit is discarded.
                if (aa.c_2.B(request, config ?: Bitmap.Config.ARGB_8888)) {
                    val sampledFlag = value.b["coil#is_sampled"]
                    val isSampled = if (sampledFlag is Boolean) sampledFlag else false
                    // For the size d4.h_2.c, only an unsampled bitmap is accepted.
                    if (size == d4.h_2.c) {
                        valid = !isSampled
                    } else {
                        // When the key recorded a transformation size, the hit is valid only if
                        // that string equals the requested size's toString exactly.
                        val transformationSize = key.b["coil#transformation_size"] as String?
                        if (transformationSize != null) {
                            valid = transformationSize == size.toString()
                        } else {
                            val width = bitmap.width
                            val height = bitmap.height
                            val requestedWidth = size.a
                            // A side that is not a d4.a_2 is treated as unbounded, Int.MAX_VALUE.
                            val dstWidth = if (requestedWidth is d4.a_2) requestedWidth.a else Int.MAX_VALUE
                            val requestedHeight = size.b
                            val dstHeight = if (requestedHeight is d4.a_2) requestedHeight.a else Int.MAX_VALUE
                            val multiplier = com.bumptech.glide.c_2.f(width, height, dstWidth, dstHeight, scale)
                            val allowInexactSize = g4.e_2.a(request)
                            var sizeMatches = false
                            if (allowInexactSize) {
                                // In inexact mode the multiplier is capped at 1.0, and either side
                                // within one pixel is enough. For example, a 200x100 bitmap, a
                                // 100x80 target and a multiplier of 0.5 give |100 - 0.5*200| = 0,
                                // which matches.
                                val downsampleMultiplier = if (multiplier > 1.0) 1.0 else multiplier
                                if (Math.abs(dstWidth - downsampleMultiplier * width) <= 1.0
                                    || Math.abs(dstHeight - downsampleMultiplier * height) <= 1.0) {
                                    sizeMatches = true
                                }
                            } else if ((dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE
                                        || Math.abs(dstWidth - width) <= 1) && (dstHeight == Int.MIN_VALUE
                                        || dstHeight == Int.MAX_VALUE || Math.abs(dstHeight - height) <= 1)) {
                                // In exact mode each side must be within one pixel unless that
                                // side is Int.MIN_VALUE or Int.MAX_VALUE.
                                sizeMatches = true
                            }
                            valid = if (sizeMatches) {
                                true
                            } else {
                                // Without a size match, the hit is still kept when (the multiplier
                                // is 1.0 or inexact sizes are allowed) and (the multiplier is at
                                // most 1.0 or the bitmap is not sampled).
                                !(multiplier != 1.0 && !allowInexactSize || multiplier > 1.0 && isSampled)
                            }
                        }
                    }
                } else {
                    valid = false
                }
                if (valid) {
                    return value
                }
            }
        }

        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun resolveCacheKey(request: c4.j_2, data: Any, options: c4.n_2, eventListener: s3.c_2): a4.b_2? {
        val transformations = request.g
        val keyers = (target as s3.i).g.c
        val count = keyers.size
        var index = 0
        var baseKey: String? = null
        while (index < count) {
            val entry = keyers[index] as jh.g_2<*, *>
            val keyer = entry.a as y3.b_2<Any>
            // isAssignableFrom lets a keyer registered for a supertype handle subclasses, and a
            // keyer returning null passes the turn to later ones.
            if ((entry.b as Class<*>).isAssignableFrom(data.javaClass)) {
                baseKey = keyer.a(data, options)
                if (baseKey != null) {
                    break
                }
            }
            index++
        }
        if (baseKey == null) {
            return null
        }
        val parameters = request.y.a
        val emptyMap = s_2.a as Map<String, String>
        val memoryKeys: Map<String, String>
        if (parameters.isEmpty()) {
            memoryKeys = emptyMap
        } else {
            memoryKeys = LinkedHashMap()
            val iterator = parameters.entries.iterator()
            if (iterator.hasNext()) {
                throw ClassCastException()
            }
        }
        // With no transformations and no extra entries, the key reuses the shared empty map
        // instead of allocating a new one.
        if (transformations.isEmpty() && memoryKeys.isEmpty()) {
            return a4.b_2(baseKey, emptyMap)
        }
        val extras = kh.v_2.M(memoryKeys)
        if (transformations.isNotEmpty()) {
            if (transformations.size > 0) {
                throw ClassCastException()
            }
            // The requested size string stored here is what readFromMemoryCache later compares
            // against size.toString().
            extras["coil#transformation_size"] = options.d.toString()
        }
        return a4.b_2(baseKey, extras)
    }

    /**
     * Hands the closing menu to the z_2 target's r; animate is not used.
     */
    override fun b(menu: n.l_2, animate: Boolean) {
        (target as z_2).r(menu)
    }

    /**
     * Tells the window callback, if there is one, that feature 108 opened with this menu; the
     * method always returns true.
     */
    override fun j(menu: n.l_2): Boolean {
        val callback = (target as z_2).A.callback
        if ((callback != null)) {
            callback.onMenuOpened(108, menu)
        }
        return true
    }

    /**
     * Feeds the key bytes, then the integer as four big-endian bytes, into the digest; a null
     * value adds nothing, not even the key bytes.
     */
    override fun f(keyBytes: ByteArray, value: Int?, digest: MessageDigest) {
        val num = value
        if (num == null) {
            return
        }
        digest.update(keyBytes)
        // The four-byte buffer is shared, so rewinding and writing happen under its lock.
        // position(0) is needed because putInt advances the position, and a second call at
        // position 4 would throw BufferOverflowException.
        synchronized(target as ByteBuffer) {
            ((target as ByteBuffer) as Buffer).position(0)

            digest.update((target as ByteBuffer).putInt(num).array())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun zza_4(): Any {
        // Values from the wrapped provider are passed through, and null is turned into a
        // NullPointerException, so callers never receive null.
        val provided = (target as de.c_2<Any>).zza_4() as ce.d_2?
        if (provided == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return provided
    }

    override fun a(): Any {
        // Builds a v_2 from the seven fields of the xa.q_2 holder in order; a field of an
        // unexpected type fails the cast.
        val holder = target as xa.q_2
        return v_2(
            holder.a as f5.e_2,
            holder.b as f5.e_2,
            holder.c as f5.e_2,
            holder.d as f5.e_2,
            holder.e as r,
            holder.f as r,
            holder.g as n3.e_2
        )
    }

    /**
     * Clears every entry of the storage while holding both this wrapper's monitor and the
     * storage's own lock; the finally block releases the lock even if the edit throws.
     */
    @Synchronized
    fun clearPreferences() {
        val storage = target as b_2
        val lock = storage.a
        lock.lock()
        try {
            storage.b.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Compares the installed version code of com.android.vending with a fixed threshold. A missing
     * package manager or any lookup exception is logged and yields false.
     */
    fun isPlayStoreCompatible(): Boolean {
        val service = target as v1_2
        var versionCode = 0
        try {
            val packageManager = hc.c_2.a(service.a)
            if (packageManager == null) {
                val logger = service.x
                v1_2.e(logger)
                logger.D.b("Failed to get PackageManager for Install Referrer Play Store compatibility check")
                return false
            }
            versionCode = packageManager.d(128, "com.android.vending").versionCode
        } catch (e: Exception) {
            val logger = service.x
            v1_2.e(logger)
            logger.D.c("Failed to retrieve Play Store version for Install Referrer", e)
            return false
        }
        // A version code equal to the threshold counts as compatible.
        return versionCode >= 80837300
    }

    /**
     * For kind 26, flags, clip, source and the object itself are read straight from the wrapped
     * ContentInfo.
     */
    override fun i(): Int {
        return (target as ContentInfo).flags
    }

    override fun c(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun getSource(): Int {
        return (target as ContentInfo).source
    }

    @Suppress("UNCHECKED_CAST")
    override fun convert(body: ResponseBody): Optional<Any> {
        // Wrapping the delegate's result in Optional.ofNullable turns a null conversion into
        // Optional.empty() rather than null.
        return Optional.ofNullable((target as bj.l_2<ResponseBody, Any>).convert(body))
    }

    override fun k(): ContentInfo {
        return target as ContentInfo
    }

    override fun zza(): re.b_2 {
        val generator = target as hb.m_2
        // Asks the hb.m_2 target to build a banner request from its b field with an empty Bundle
        // and returns that request's zzb().
        return generator.C(generator.b, null, oa.b_2.BANNER.name, null, null, 0, null, Bundle(), null).zzb()
    }

    /**
     * The page-state, page-selected and scroll callbacks are accepted and do nothing.
     */
    override fun g(state: Int) {
    }

    override fun h(position: Int) {
    }

    override fun l(position: Int, offset: Float) {
    }

    override fun m(menu: n.l_2, item: MenuItem): Boolean {
        // The tab logic lives in the activity's listener; a selected item is never refused.
        val listener = (target as BottomNavigationView).e
        // Without a listener, the selection is not forwarded anywhere.
        if (listener != null) (listener as BottomNavItemListener).onNavigationItemSelected(item)
        return false
    }

    override fun t(menu: n.l_2) {
    }

    override fun zza(str1: String?, str2: String?, bundle: Bundle?) {
        val eventLogger = target as l2_2
        val service = eventLogger.b as v1_2
        // A non-empty str1 throws IllegalStateException; otherwise an _err event with origin auto,
        // the given bundle and the current time is logged.
        if (!TextUtils.isEmpty(str1)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        eventLogger.B("auto", "_err", bundle, true, true, System.currentTimeMillis())
    }

    override fun toString(): String {
        // Only kind 26 prints the ContentInfoCompat form; every other kind falls back to the
        // default Object string.
        return when (kind) {
            26 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun addMigrations(vararg migrations: l2.a_2) {
        for (migration in migrations) {
            val firstId = migration.startVersion
            val secondId = migration.endVersion
            val targetsMap = target as LinkedHashMap<Int, TreeMap<Int, l2.a_2>>
            var targetsMapping = targetsMap[firstId]
            if (targetsMapping == null) {
                targetsMapping = TreeMap()
                targetsMap[firstId] = targetsMapping
            }
            if (targetsMapping.containsKey(secondId)) {
                Log.w("ROOM", "Overriding migration " + targetsMapping[secondId] + " with " + migration)
            }
            targetsMapping[secondId] = migration
        }
    }

    fun sendPreviewFailed() {
        // The check of camera.g and the message send both happen under the lock h, so the failure
        // message is posted only while g is true.
        synchronized((target as o_2).h) {
            val camera: o_2 = target as o_2
            if (camera.g) {
                camera.c.obtainMessage(ff.h_2.zxing_preview_failed).sendToTarget()
            }
        }
    }

    companion object {
        @JvmField
        var instance: TypedWrapper? = null

        @JvmStatic
        fun createMemoryCacheResult(chain: x3.j_2?, request: c4.j_2, key: a4.b_2, value: a4.c_2): q_2 {
            val bitmap = value.a
            val resources = request.a.resources
            val drawable = BitmapDrawable(resources, bitmap)
            val dataSource = u3.e_2.MEMORY_CACHE
            val extras = value.b
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val sampledFlag = extras["coil#is_sampled"]
            val isSampled = if (sampledFlag is Boolean) sampledFlag else false
            val bitmapConfigs = g4.g_2.a
            // A null chain makes this flag false.
            val isPlaceholderCached = chain != null && chain.g
            return q_2(drawable, request, dataSource, key, diskCacheKey, isSampled, isPlaceholderCached)
        }

        @JvmStatic
        fun obtainCollectionItem(rowIndex: Int, rowSpan: Int, columnIndex: Int, isHeading: Boolean, isSelected: Boolean, columnSpan: Int): TypedWrapper {
            return TypedWrapper(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    rowIndex,
                    rowSpan,
                    columnIndex,
                    columnSpan,
                    isHeading,
                    isSelected
                ), 27
            )
        }

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): TypedWrapper {
            val applicationContext = context.applicationContext
            return synchronized(TypedWrapper::class.java) {
                var current = instance
                if (current == null) {
                    current = TypedWrapper(applicationContext)
                    instance = current
                }
                current
            }
        }

        private fun createTarget(kind: Int): Any {
            return when (kind) {
                17 -> ByteBuffer.allocate(4)
                18 -> LinkedHashMap<Any?, Any?>()
                else -> HashMap<Any?, Any?>()
            }
        }
    }
}
