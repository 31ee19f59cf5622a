/*
 * Builds one equal-width text tab per pager page and tracks which tab is selected. Taps go through
 * selectTab, which recolours the tabs and reports the old and new index to the listener.
 * setCurrentTab only recolours, and moving the pager is left to the listener.
 */
package com.alvaza.app.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.phone.sing.grace.vocal.R

/** The bottom tab bar: one tab a pager page, labelled from R.array.main_tabs. */
class MainTabLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Kept across setupWithViewPager calls, so rebuilding the tabs keeps the selection.
     */
    private var currentTab = 0
    private var listener: OnTabChangeListener? = null

    fun setupWithViewPager(pager: ViewPager) {
        removeAllViews()
        val labels = resources.getStringArray(R.array.main_tabs)
        // A pager without an adapter gets no tabs. The label array needs at least as many entries
        // as there are pages.
        for (i in 0 until (pager.adapter?.count ?: 0)) {
            addView(TextView(context).apply {
                text = labels[i]
                gravity = Gravity.CENTER
                setOnClickListener { selectTab(i, true) }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        setCurrentTab(currentTab)
    }

    /** Marks the tab selected without telling the listener. */
    fun setCurrentTab(index: Int) {
        currentTab = index
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).apply {
                isSelected = i == index
                // isSelected was set on the line before, so the colour follows the new selection.
                setTextColor(if (isSelected) Color.parseColor("#FF2D55") else Color.GRAY)
            }
        }
    }

    fun selectTab(index: Int, notify: Boolean) {
        val preTab = currentTab
        setCurrentTab(index)
        // The old index is captured before setCurrentTab, so tapping the selected tab again
        // reports the same value twice, for example 2 and 2.
        if (notify) listener?.onTabChanged(preTab, index)
    }

    fun setOnTabChangeListener(listener: OnTabChangeListener) {
        this.listener = listener
    }

    interface OnTabChangeListener {
        fun onTabChanged(preTab: Int, cuTab: Int)
    }
}
