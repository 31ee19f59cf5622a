// Stand-in for the maker's cm.lib SDK: screen and unit sizes.
package cm.lib.utils

import android.content.Context

object UtilsSize {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
