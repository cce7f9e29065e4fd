/*
 * Wraps one SharedPreferences file and a single shared Editor behind typed getters and setters,
 * reached through with(). The preferences and editor live in the companion, so every instance
 * reads and writes the same file. The constructors that take a Context replace them. with()
 * creates one instance lazily through Builder and returns that same instance afterwards. Every
 * save, remove and clear calls apply on the shared editor, which commits the change in memory at
 * once and writes it to disk in the background.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication

class SharedPrefUtil {

    fun exists(keyString: String): Boolean {
        return preferences.contains(keyString)
    }

    fun getAll(): kotlin.collections.Map<String, *> {
        return preferences.getAll()
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return preferences.getBoolean(key, defValue)
    }

    fun getFloat(key: String, defValue: Float): Float {
        // A value stored as a String is parsed as a fallback. If "2.5" was saved with save(key,
        // "2.5"), getFloat throws ClassCastException and the catch returns 2.5f. A missing key
        // returns defValue without reaching the catch.
        return try {
            preferences.getFloat(key, defValue)
        } catch (x: ClassCastException) {
            preferences.getString(key, defValue.toString())!!.toFloat()
        }
    }

    fun getInt(key: String, defValue: Int): Int {
        return try {
            preferences.getInt(key, defValue)
        } catch (x: ClassCastException) {
            preferences.getString(key, defValue.toString())!!.toInt()
        }
    }

    fun getLong(key: String, defValue: Long): Long {
        return try {
            preferences.getLong(key, defValue)
        } catch (x: ClassCastException) {
            // A value saved as an Int is widened, so a stored 7 comes back as 7L; for this read,
            // defValue is narrowed with toInt.
            preferences.getInt(key, defValue.toInt()).toLong()
        }
    }

    fun getString(key: String, defValue: String): String? {
        return preferences.getString(key, defValue)
    }

    fun getStringSet(key: String, defValue: Set<String>): Set<String>? {
        return preferences.getStringSet(key, defValue)
    }

    fun remove(key: String) {
        editor.remove(key).apply()
    }

    fun save(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    fun save(key: String, value: Float) {
        editor.putFloat(key, value).apply()
    }

    fun save(key: String, value: Int) {
        editor.putInt(key, value).apply()
    }

    fun save(key: String, value: Long) {
        editor.putLong(key, value).apply()
    }

    fun save(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    fun save(key: String, value: Set<String>) {
        editor.putStringSet(key, value).apply()
    }

    fun clear() {
        editor.clear().apply()
    }

    companion object {
        private lateinit var preferences: SharedPreferences
        private lateinit var editor: SharedPreferences.Editor
        private var instance: SharedPrefUtil? = null

        /**
         * Returns the instance, using the default shared preferences
         */
        fun with(): SharedPrefUtil {
            // Only the first call builds the instance; later calls return it without reading the
            // context again.
            if (instance == null) {
                instance = Builder(
                        FormulaFantasyApplication.applicationContext()).build()
            }
            return instance as SharedPrefUtil
        }

        fun with(name: String, mode: Int): SharedPrefUtil {
            // If an instance already exists, name and mode are not used, so whichever overload
            // runs first decides the file for both.
            if (instance == null) {
                instance = Builder(FormulaFantasyApplication.applicationContext(),
                        name, mode).build()
            }
            return instance as SharedPrefUtil
        }
    }

    /**
     * Use [with] to get the instance of SharedPrefUtil
     */
    constructor() {}

    /**
     * @param context - Application context
     */
    constructor(context: Context) {

        // Sets the companion fields, so creating an instance this way replaces the preferences and
        // editor seen by every existing instance.
        preferences = PreferenceManager.getDefaultSharedPreferences(context)
        editor = preferences.edit()
    }

    /**
     * @param context - Application context
     * @param name - Preferences file name
     * @param mode - Mode (example: MODE_PRIVATE)
     */
    constructor(context: Context, name: String, mode: Int) {

        preferences = context.getSharedPreferences(name, mode)
        editor = preferences.edit()
    }

    /**
     * Implementing the builder pattern
     */
    class Builder(
            val context: Context,
            val name: String? = null,
            val mode: Int = -1) {

        /**
         * Builds the SharedPrefUtil instance
         *
         * @return SharedPrefUtil instance
         */
        fun build(): SharedPrefUtil {

            // A missing name or the default mode of -1 selects the default preferences file; a
            // named file is used only when both are set.
            return if (mode == -1 || name == null) {

                // Create instance with default preferences
                SharedPrefUtil(context)
            } else {

                // Create instance with explicitly set preferences
                SharedPrefUtil(context, name!!, mode)
            }
        }
    }
}
