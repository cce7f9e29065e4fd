/*
 * Holds a string key plus string extras and writes them into a Parcel in a fixed order: the key,
 * the number of extras, then each name and value in turn. CREATOR reads the same order back to
 * rebuild an equal key.
 */
package app.cache

import android.os.Parcel
import android.os.Parcelable

data class CacheKey(val key: String, val extras: Map<String, String>) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(extras.size)
        for ((k, v) in extras) {
            parcel.writeString(k)
            parcel.writeString(v)
        }
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "Key(key=$key, extras=$extras)"

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<CacheKey> {
            override fun createFromParcel(parcel: Parcel): CacheKey {
                val key = parcel.readString()!!
                val extras = mutableMapOf<String, String>()
                // The count written by writeToParcel sets how many pairs are read, so two extras
                // mean four strings follow the count.
                repeat(parcel.readInt()) {
                    val k = parcel.readString()!!
                    val v = parcel.readString()!!
                    extras[k] = v
                }
                return CacheKey(key, extras)
            }

            override fun newArray(size: Int): Array<out CacheKey?> = arrayOfNulls(size)
        }
    }
}
