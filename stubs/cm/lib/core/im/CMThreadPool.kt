// Stand-in for the maker's cm.lib SDK: a small worker pool and the main looper.
package cm.lib.core.im

import android.os.Handler
import android.os.Looper
import cm.lib.core.`in`.ICMThreadPool
import java.util.concurrent.Executors

class CMThreadPool : ICMThreadPool {
    private val pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "cm-pool").apply { isDaemon = true } }
    private val main = Handler(Looper.getMainLooper())

    override fun run(task: Runnable) {
        pool.execute(task)
    }

    override fun runOnUi(task: Runnable) {
        main.post(task)
    }
}
