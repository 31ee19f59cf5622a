/*
 * Gates an ad on alert close by a daily count in UtilsMMkv and a configured probability.
 * parseConfig sets the rate and limit in companion state shared by every instance.
 * shouldShowCloseAd needs today's count below the limit and a random draw at or below the rate,
 * and incrementCloseCount adds one to that count.
 */
package f.d.a.d.alert

import app.main.client.utils.DateUtils
import cm.lib.utils.UtilsMMkv
import org.json.JSONObject
import java.util.Random

class AlertAdLimiter {
    companion object {
        val instance = AlertAdLimiter()
        private var closeAdRate = 0.0
        private var closeAdLimit = 0
        private val random = Random()
    }


    // 检查是否可以显示广告
    fun shouldShowCloseAd(): Boolean {
        // 检查是否超过每日限制
        return closeAdLimit != 0 && UtilsMMkv.getInt(getLimitKey()) < closeAdLimit &&
                // 按配置的概率随机决定
                closeAdRate != 0.0 && random.nextDouble() <= closeAdRate
    }

    // 获取广告限制的存储键
    fun getLimitKey(): String {
        // The key includes today's date string, so each day starts a fresh count.
        return "alertCloseAdLimit_${DateUtils.getTodayStr()}"
    }


    /**
     * Without "config" both values stay as they were; a missing field inside it gives 0, which
     * blocks the ad.
     */
    fun parseConfig(jsonObject: JSONObject) {
        if (jsonObject.has("config")) {
            val config = jsonObject.getJSONObject("config")
            closeAdRate = config.optDouble("alert_close_ad_rate", 0.0)
            closeAdLimit = config.optInt("alert_close_ad_limit", 0)
        }
    }

    fun incrementCloseCount() {
        val key = getLimitKey()
        UtilsMMkv.putInt(key, UtilsMMkv.getInt(key) + 1)
    }
}
