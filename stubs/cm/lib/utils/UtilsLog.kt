// Stand-in for the maker's cm.lib SDK: analytics log lines go to logcat.
package cm.lib.utils

import android.util.Log
import org.json.JSONObject

object UtilsLog {
    @JvmStatic
    fun log(key: String, value: String, extra: JSONObject?) {
        Log.i("UtilsLog", "$key:$value" + (extra?.let { " $it" } ?: ""))
    }
}
