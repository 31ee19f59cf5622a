/*
 * Fixed-height spacer whose height is read once, from the platform's status bar dimension, when
 * the view is built.
 */
package com.alvaza.app.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A spacer as tall as the status bar, for pages drawn under it. */
class StatusBarView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    private val barHeight = resources.getIdentifier("status_bar_height", "dimen", "android")
        .let { if (it > 0) resources.getDimensionPixelSize(it) else 0 }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the parent's spec; the height spec is ignored.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), barHeight)
    }
}
