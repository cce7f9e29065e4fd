/*
 * Gathers unrelated helpers that reuse two fields in different roles. target is cast per method to
 * a Handler, a Context, a BottomSheetBehavior or another collaborator type, and receiver serves as
 * a reentrancy guard, a failed-initialization flag, a host-activity flag or a busy flag. An
 * instance works only with the methods that match the target it was built with. A mismatch throws
 * ClassCastException, except in logBillingEvent, whose cast sits inside its catch-all. Outside the
 * constructors, only runOrPost and the panel-close callback write receiver, and only for the span
 * of one call.
 */
package app.compat

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.ActionMenuView
import androidx.fragment.app.Fragment
import androidx.fragment.app.f1
import androidx.lifecycle.d1_2

import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzkw
import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.io.IOException

import app.ui.tree.r1_2

/**
 * receiver defaults to false, so every secondary constructor except the (algorithm, receiver) one
 * leaves it cleared.
 */
class SharedHelper
    @JvmOverloads
    constructor(
        @JvmField var target: Any?,
        @JvmField var receiver: Boolean = false,
    ) :
    od.g0_2,
    n.w_2 {
        // Mode 6 leaves the helper empty; any other mode posts work to the main looper.
        constructor(mode: Int) : this(
            if (mode == 6) {
                null
            } else {
                Handler(Looper.getMainLooper(), c5.i0_2(0))
            }
        )

        constructor(algorithm: s0.e_2?, receiver: Boolean) : this(algorithm) {
            this.receiver = receiver
        }

        // With target null, isLeftToRight answers with the receiver flag, authenticate logs and
        // returns, and logBillingEvent swallows the failed cast.
        constructor() : this(null)

        // Runs r.a() inline unless direct is true or an inline run is already in progress.
        // receiver marks that run, and the monitor is reentrant, so a nested call made from inside
        // r.a() is posted as message 1 instead of recursing. Posting needs target to be the
        // Handler from the Int constructor.
        @Synchronized
        fun runOrPost(r: c5.f0_2<*>, direct: Boolean) {
            if (receiver || direct) {
                (target as Handler).obtainMessage(1, r).sendToTarget()
            } else {
                receiver = true
                r.a()
                receiver = false
            }
        }

        fun playBeep() {
            val mediaPlayer = MediaPlayer()
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
            )
            mediaPlayer.setOnCompletionListener(ff.b_2())
            mediaPlayer.setOnErrorListener(ff.c_2())
            try {
                val openRawResourceFd = (target as Context).resources.openRawResourceFd(ff.j_2.zxing_beep)
                try {
                    // Offset and length pick the beep out of the descriptor, because a raw
                    // resource descriptor spans the whole package file. The descriptor is closed
                    // in finally whether or not setDataSource succeeds.
                    mediaPlayer.setDataSource(openRawResourceFd.fileDescriptor, openRawResourceFd.startOffset, openRawResourceFd.length)
                } finally {
                    openRawResourceFd.close()
                }
                mediaPlayer.setVolume(0.1f, 0.1f)
                mediaPlayer.prepare()
                mediaPlayer.start()
            } catch (e: IOException) {
                Log.w("j0", e)
                mediaPlayer.reset()
                mediaPlayer.release()
            }
        }

        // Here receiver means initialization failed, and every event is then dropped with a log
        // line. Otherwise any Throwable, including a failed cast of target, is caught and only
        // logged, so this method never throws to its caller.
        fun logBillingEvent(event: zzkw?) {
            if (receiver) {
                zzc.zzn("BillingLogger", "Skipping logging since initialization failed.")
                return
            }
            try {
                (target as ca.v_2).a(
                    z9.a_2(
                        event, z9.d_2.DEFAULT, null
                    ), ca.u_2(0)
                )
            } catch (e: Throwable) {
                zzc.zzn("BillingLogger", "logging failed.")
            }
        }

        companion object {
            // Resolves the shared biometric view model from the host activity or the parent fragment.
            @JvmStatic
            fun obtainViewModel(fragment: Fragment, forceActivityScope: Boolean): s.u_2 {
                // With forceActivityScope false, the activity is ignored even when one is
                // attached. With it true but no activity, the parent fragment is the fallback.
                val activity = if (forceActivityScope) fragment.activity else null
                val owner = activity ?: fragment.parentFragment ?: throw IllegalStateException("view model not found")
                val provider = n3.e_2(
                    owner.viewModelStore,
                    owner.defaultViewModelProviderFactory,
                    owner.defaultViewModelCreationExtras
                )
                val modelClass = s.u_2::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key follows androidx ViewModelProvider's default key format, so default-key
                // lookups of this class on the same owner return the same instance.
                return provider.v(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName") as s.u_2
            }
        }

        fun authenticate(t: xb.n_2, crypto: d1_2?) {
            val fragmentManager = target as f1?
            if (fragmentManager == null) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.")
                return
            }
            if (fragmentManager.M()) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().")
                return
            }
            // Reusing the fragment found under this tag makes repeated calls share one fragment
            // and its view model. A new fragment gets receiver as host_activity and is passed to
            // the transaction under the same tag, so later lookups find it.
            var fragment = (target as f1).C("androidx.biometric.BiometricFragment") as s.o_2?
            if (fragment == null) {
                val z = receiver
                fragment = s.o_2()
                Bundle().apply { putBoolean("host_activity", z) }.also { fragment.arguments = it }
                val manager = target as f1
                val transaction = androidx.fragment.app.a_2(manager)
                transaction.c(0, fragment, "androidx.biometric.BiometricFragment", 1)
                transaction.f(true)
                val pendingManager = target as f1
                pendingManager.x(true)
                pendingManager.D()
            }
            val vm = fragment.a
            vm.c = t
            // Zero means unspecified and becomes 15 with crypto and 255 without. The
            // 15-without-crypto case below therefore arises only when t.b was explicitly 15.
            // Example: t.b 0 and crypto null give 255, so vm.d is set to null.
            var authenticators = t.b
            if (authenticators == 0) {
                authenticators = if (crypto != null) 15 else 255
            }
            val sdk = Build.VERSION.SDK_INT
            if (sdk < 30 && authenticators == 15 && crypto == null) {
                vm.d = com.bumptech.glide.c_2.h()
            } else {
                vm.d = crypto
            }
            if (fragment.k()) {
                fragment.a.h = fragment.getString(s.l0_2.confirm_device_credential_password)
            } else {
                fragment.a.h = null
            }
            val resolveContext = fragment.context
            // On API 29, stop early when the device reports no fingerprint, face or iris hardware.
            if (sdk == 29) {
                // Each has_* argument overrides its package-manager default, and a missing context
                // or package manager counts as no hardware. The flag-and-m() exit is taken only
                // when all three checks are false.
                val hasFingerprint = fragment.arguments!!.getBoolean("has_fingerprint", resolveContext != null && resolveContext.packageManager != null && s.f0_2.a(resolveContext.packageManager))
                if (!hasFingerprint) {
                    val hasFace = fragment.arguments!!.getBoolean("has_face", sdk >= 29 && resolveContext != null && resolveContext.packageManager != null && s.g0_2.a(resolveContext.packageManager))
                    if (!hasFace) {
                        val hasIris = fragment.arguments!!.getBoolean("has_iris", sdk >= 29 && resolveContext != null && resolveContext.packageManager != null && s.g0_2.b(resolveContext.packageManager))
                        if (!hasIris) {
                            fragment.a.k = true
                            fragment.m()
                            return
                        }
                    }
                }
            }

            // The same flag-and-m() exit is taken when k() holds and j(255) is non-zero. Otherwise
            // s.n_2(fragment) is posted on fragment.b after 600 ms when fragment.a.m is set, or
            // r() is called at once.
            if (!fragment.k() || n3.e_2(ca.l_2(resolveContext, 2)).j(255) == 0) {
                if (fragment.a.m) {
                    fragment.b.postDelayed(s.n_2(fragment), 600L)
                    return
                }
                fragment.r()
                return
            }
            fragment.a.k = true
            fragment.m()
        }

        // receiver guards against reentry: if dismissing the popup or onPanelClosed calls back
        // into this method, the nested call returns at once. onPanelClosed runs even when there is
        // no menu view.
        override fun b(menu: n.l_2, allMenusAreClosing: Boolean) {
            val panelFeatureState = this.target as h.e0_2

            if (this.receiver) return

            this.receiver = true
            val decorContentParent: ActionMenuView? = panelFeatureState.a.a.a
            if (decorContentParent != null) {
                val actionMenuPresenter = decorContentParent.I
                if (actionMenuPresenter != null) {
                    actionMenuPresenter.h()
                    val popup = actionMenuPresenter.J
                    if (popup != null && popup.b()) {
                        popup.i.dismiss()
                    }
                }
            }
            panelFeatureState.b.onPanelClosed(108, menu)
            this.receiver = false
        }

        override fun j(menu: n.l_2): Boolean {
            (target as h.e0_2).b.onMenuOpened(108, menu)
            return true
        }

        // target must be the BottomSheetBehavior. Side and bottom paddings are rebuilt as
        // relativePadding plus the inset rather than added to the current padding, so repeated
        // passes do not accumulate. Top padding is kept, and the insets are always returned
        // unconsumed.
        override fun d(view: View, insets: r1_2, relativePadding: od.h0_2): r1_2 {
            val impl = insets.a
            val systemInsets = impl.f(519)
            val gestureInsets = impl.f(32)

            val behavior = target as BottomSheetBehavior<*>
            val paddingBottomOriginal = behavior.D

            val insetTop = systemInsets.b
            val insetRight = systemInsets.c
            val insetLeft = systemInsets.a
            behavior.L = insetTop

            // 1 is View.LAYOUT_DIRECTION_RTL, which swaps which relative padding is placed on the
            // left and which on the right.
            val isRtl = view.layoutDirection == 1
            var paddingBottom = view.paddingBottom
            var paddingLeft = view.paddingLeft
            var paddingRight = view.paddingRight

            // Example: a bottom inset of 48 and relativePadding.d of 16 give a bottom padding of
            // 64, with 48 kept in behavior.K.
            if (paddingBottomOriginal) {
                val insetBottom = insets.a()
                behavior.K = insetBottom
                paddingBottom = insetBottom + relativePadding.d
            }

            // Example: in LTR, relativePadding.a 16 with a left inset of 0 gives left padding 16;
            // in RTL, relativePadding.c 24 with a left inset of 10 gives 34.
            if (behavior.E) {
                paddingLeft = (if (isRtl) relativePadding.c else relativePadding.a) + insetLeft
            }
            if (behavior.F) {
                paddingRight = (if (isRtl) relativePadding.a else relativePadding.c) + insetRight
            }

            // Needs MarginLayoutParams, else ClassCastException. layoutParams is reassigned, which
            // triggers a layout pass, only when a flagged margin actually differed from its inset.
            val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            var dispatchChanges = false

            if (behavior.H && marginLayoutParams.leftMargin != insetLeft) {
                marginLayoutParams.leftMargin = insetLeft
                dispatchChanges = true
            }
            if (behavior.I && marginLayoutParams.rightMargin != insetRight) {
                marginLayoutParams.rightMargin = insetRight
                dispatchChanges = true
            }
            if (behavior.J) {
                val topInset = systemInsets.b
                if (marginLayoutParams.topMargin != topInset) {
                    marginLayoutParams.topMargin = topInset
                    dispatchChanges = true
                }
            }
            if (dispatchChanges) {
                view.layoutParams = marginLayoutParams
            }

            view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)

            if (isBusy()) {
                behavior.B = gestureInsets.d
            }

            if (!paddingBottomOriginal
                && !isBusy()
            ) return insets

            behavior.O()

            return insets
        }

        fun isBusy(): Boolean {
            return receiver
        }

        // Scans only the first count characters starting at index 0, and needs 0 <= count <=
        // length. Returns true when the first strong character is right-to-left and false when it
        // is left-to-right. Returns the receiver flag when target is null or no strong character
        // is found. Example: "12 ab" with count 5 keeps state 2 through the digits and the space,
        // then 'a' sets state 1, giving false.
        fun isLeftToRight(count: Int, charSequence: CharSequence?): Boolean {
            if (charSequence == null || count < 0 || charSequence.length - count < 0) {
                throw IllegalArgumentException()
            }
            val textDirectionHeuristic = target as s0.e_2?
            if (textDirectionHeuristic == null) {
                return isBusy()
            }
            // 2 = undecided, 1 = left-to-right, 0 = right-to-left, decided by the first strong character.
            var state = 2
            var i = 0
            while (i < count && state == 2) {
                state = when (Character.getDirectionality(charSequence[i]).toInt()) {
                    0, 14, 15 -> 1
                    1, 2, 16, 17 -> 0
                    else -> 2
                }
                i++
            }
            if (state == 0) {
                return true
            }
            if (state != 1) {
                return isBusy()
            }
            return false
        }
    }
