// Stand-in for the maker's cm.lib SDK: connectivity from ConnectivityManager.
package cm.lib.utils

import android.content.Context
import android.net.ConnectivityManager

object UtilsNetwork {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnect(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }
}
