/*
 * Disabling makes both touch entry points return false before the pager sees the event;
 * setCurrentItem still changes pages.
 */
package com.alvaza.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** A ViewPager whose swiping can be switched off. */
class NoScrollViewPager(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    private var scrollEnable = true

    fun setScrollEnable(enable: Boolean) {
        scrollEnable = enable
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean = scrollEnable && super.onTouchEvent(ev)

    /**
     * Not intercepting lets child views still receive taps while swiping is off.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = scrollEnable && super.onInterceptTouchEvent(ev)
}
