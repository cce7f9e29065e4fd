/*
 * Process-wide Application subclass that stores itself in a static instance as soon as it is
 * constructed. In onCreate it initializes the API registry, process lifecycle observer, database
 * and activity tracking, and seeds a default for the animations setting.
 */
package com.gartalin.fantaapp.presentation

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import app.api.ApiRegistry
import app.constants.PreferenceKeys
import app.hilt.ActivityTrackingCallbacks
import app.hilt.HiltApplicationBase
import app.lifecycle.AppLifecycleObserver
import app.util.SharedPrefUtil
import com.gartalin.fantaapp.data.local.DatabaseManager
import com.gartalin.fantaapp.presentation.base.BaseActivity
import io.pellavex.Pellavex

open class FormulaFantasyApplication : HiltApplicationBase() {

    /**
     * The setter is internal, so only code in this module can change it;
     * BaseActivity.contactUsFlow reads it to choose which activity's launcher to use, and it
     * starts as null.
     */
    var currentActivity: BaseActivity<*>? = null
        internal set

    /**
     * Runs at construction, before onCreate, so the companion accessors already return this object
     * while onCreate runs its setup calls.
     */
    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        ApiRegistry.init(this@FormulaFantasyApplication)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver)
        DatabaseManager.setupInstance(this)
        registerActivityLifecycleCallbacks(ActivityTrackingCallbacks(this))

        // Writes true only when the key is absent, so a later user choice of false is never
        // overwritten on restart.
        if (!SharedPrefUtil.with().exists(PreferenceKeys.SETTINGS_ANIMATIONS)) {
            SharedPrefUtil.with().save(PreferenceKeys.SETTINGS_ANIMATIONS, true)
        }

        Pellavex.configure(this, "YOUR_PELLAVEX_API_KEY", false)
    }

    companion object {

        private var instance: FormulaFantasyApplication? = null

        fun application(): FormulaFantasyApplication? = instance

        /**
         * Force-unwraps instance, so it throws NullPointerException if called before any
         * application object has been constructed.
         */
        fun applicationContext(): Context = instance!!.applicationContext
    }
}
