/*
 * Shared setup for the Robolectric tests: startBackend gives each test a new server on its own
 * data and new factory instances, and waitFor drives the main looper until a condition holds.
 */
package testutil

import android.os.Looper
import app.editor.main.module.config.ApiUrl
import backend.Backend
import org.robolectric.Shadows.shadowOf
import shared.common.app.config.MyFactory
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * Starts the stand-in backend on a free port with a fresh copy of its data, and waits on the main
 * looper. Each test gets a new Application, as a new process would: the app's shared managers start anew.
 */
object TestEnv {
    private var backend: Backend? = null
    lateinit var dataDir: File

    fun startBackend(): Backend {
        // MyFactory outlives each test's Application, so its private instances map is emptied by
        // reflection; a renamed field makes getDeclaredField throw.
        MyFactory::class.java.getDeclaredField("instances").run {
            isAccessible = true
            (get(MyFactory.sInstance) as MutableMap<*, *>).clear()
        }
        backend?.stop()
        dataDir = Files.createTempDirectory("backend").toFile()
        // The path is relative, so tests must run with the project root as working directory.
        File("stubs/backend/data").copyRecursively(dataDir)
        File(dataDir, "media").mkdirs()
        // Port 0 lets the system pick a free port, read back by port().
        return Backend.start(0, dataDir.toPath()).also {
            backend = it
            ApiUrl.base = "http://127.0.0.1:${it.port()}"
        }
    }

    /** Runs the main looper, advancing its clock (posted delays, layout frames), until [cond] holds. */
    fun waitFor(timeoutMs: Long = 5000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met within $timeoutMs ms")
            Thread.sleep(10)
        }
    }
}
