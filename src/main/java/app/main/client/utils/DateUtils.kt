/*
 * Produces year-month-day text in the device time zone; the US locale keeps the digits ASCII on
 * every device.
 */
package app.main.client.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    fun getTodayStr(): String = formatYMD(System.currentTimeMillis())

    fun formatYMD(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(time))
}
