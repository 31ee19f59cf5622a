// Stand-in for the maker's MMKV wrapper: MMKV's native library can't load here, so values live in
// SharedPreferences; parcelables are stored as Base64 of a Parcel.
package cm.lib.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import cm.lib.CMLibFactory

object UtilsMMkv {
    private val prefs: SharedPreferences
        get() = CMLibFactory.application.getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    @JvmStatic fun getBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)
    @JvmStatic fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    @JvmStatic fun getInt(key: String, def: Int = 0): Int = prefs.getInt(key, def)
    @JvmStatic fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    @JvmStatic fun getString(key: String, def: String? = null): String? = prefs.getString(key, def)
    @JvmStatic fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    @JvmStatic
    fun putParcelable(key: String, value: Parcelable?) {
        if (value == null) {
            prefs.edit().remove(key).apply()
            return
        }
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP))
        } finally {
            parcel.recycle()
        }
    }

    @JvmStatic
    fun <T : Parcelable> getParcelable(key: String, cls: Class<T>): T? {
        val bytes = Base64.decode(getString(key) ?: return null, Base64.NO_WRAP)
        val parcel = Parcel.obtain()
        return try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            (cls.getField("CREATOR").get(null) as Parcelable.Creator<T>).createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }
}
