/*
 * Small UI helpers that take resources and toasts from MyFactory.context instead of a caller's
 * context: string and toast lookups by resource id, a colour span on a substring, rounded clipping
 * for a view, and an edge-to-edge status bar setup.
 */
package shared.common.app.utils

import android.app.Activity
import android.graphics.Color
import android.graphics.Outline
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.StringRes
import cm.lib.utils.UtilsSize
import shared.common.app.config.MyFactory

/**
 * The receiver must be a valid string resource id; getString throws for an unknown one.
 */
val Int.string: String
    get() = MyFactory.context.getString(this)

fun showToast(text: String) {
    Toast.makeText(MyFactory.context, text, Toast.LENGTH_SHORT).show()
}

fun showToast(@StringRes resId: Int) = showToast(resId.string)

/** Colours the first occurrence of [target]; a missing target leaves the text as it is. */
fun SpannableString.setForegroundColorSpan(target: String, color: Int) {
    // Example: for 恭喜获得3000金币 and target 3000, start is 4 and the span covers indices 4 to 8, end
    // excluded.
    val start = indexOf(target)
    if (start < 0) return
    setSpan(ForegroundColorSpan(color), start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** Rounds the view's corners by [radiusDp] dp and clips its content to them. */
fun View.setCornerRadius(radiusDp: Int) {
    val radius = UtilsSize.dpToPx(context, radiusDp.toFloat()).toFloat()
    // The outline is recomputed from the view's current size whenever the framework asks, so the
    // corners follow resizes while the radius stays fixed at call time.
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}

/** Draws the activity under a transparent status bar. */
fun Activity.setup() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    // Clearing translucency and drawing bar backgrounds is what lets the transparent
    // statusBarColor below take effect.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    window.statusBarColor = Color.TRANSPARENT
}
