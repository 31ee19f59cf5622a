/*
 * Prints the visible text of MainActivity's first screen and saves a PNG of its decor view. It
 * runs the main looper for three seconds of wall time, gathers text with texts(), then draws the
 * decor view, which NATIVE graphics mode renders as real pixels. It starts no server and resets no
 * factory.
 */
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alvaza.app.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: launches MainActivity against the backend at -Dapi.base (a running
 * stand-in server), prints the texts the first screen shows and saves target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShowMainScreen {
    @Test
    fun show() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) {
            // idle() runs only tasks already due; the sleep lets other threads post their results
            // before the next pass.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val root = activity.window.decorView
        println("== MainActivity shows:")
        texts(root).forEach { println("  $it") }
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        File("target/screenshots").mkdirs()
        File("target/screenshots/main.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== saved target/screenshots/main.png")
    }

    private fun texts(v: View): List<String> = when {
        // A hidden or off-screen view yields nothing, and for a group that cuts off all its
        // children; text is gathered depth-first in child order.
        !v.isShown || !v.getGlobalVisibleRect(Rect()) -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
