package app.ui.helpers

import android.app.Activity
import android.os.Build

import app.util.LoaderHelper

import ab.HtmlTextFormatter

class ActivityRunnable(
    private val activity: Activity,
    private val action: Int,
) : Runnable {
    @Suppress("deprecation")
    override fun run() {
        when (action) {
            // Action 0 hides the loader. Any other code recreates the activity.
            0 -> LoaderHelper.hideLoader(activity)
            else -> {
                // A finishing activity is never recreated.
                if (activity.isFinishing) return

                val handler = i0.e_2.g
                val resume = i0.e_2.f
                val sdk = Build.VERSION.SDK_INT

                if (sdk >= 28) {
                    activity.recreate()
                    return
                }

                // On API 26 and 27 the relaunch needs the resume handle; without it, recreate() is
                // used.
                if ((sdk == 26 || sdk == 27) && resume == null) {
                    activity.recreate()
                    return
                }

                if (i0.e_2.e == null && i0.e_2.d == null) {
                    activity.recreate()
                    return
                }

                // Below API 28 the activity is relaunched through the cached reflective handles;
                // any failure falls back to a plain recreate().
                try {
                    // A missing record or token throws, and the catch below falls back to
                    // recreate().
                    val activityClientRecord =
                        i0.e_2.c.get(activity) ?: throw IllegalStateException()
                    val token =
                        i0.e_2.b.get(activity) ?: throw IllegalStateException()
                    val application = activity.application
                    val callback = i0.d_2(activity)

                    // The callback is registered before the relaunch starts.
                    application.registerActivityLifecycleCallbacks(callback)

                    handler.post(
                        HtmlTextFormatter(9, callback, activityClientRecord)
                    )

                    val isO = sdk == 26 || sdk == 27

                    try {
                        if (isO) {
                            resume.invoke(
                                token,
                                activityClientRecord,
                                null,
                                null,
                                0,
                                false,
                                null,
                                null,
                                false,
                                false,
                            )
                        } else {
                            activity.recreate()
                        }
                    } finally {
                        // The second step is posted even when the relaunch throws.
                        handler.post(
                            HtmlTextFormatter(
                                10,
                                application,
                                callback,
                            )
                        )
                    }
                } catch (e: Throwable) {
                    // Any failure, including from reflection, ends in a plain recreate().
                    activity.recreate()
                }
            }
        }
    }
}
