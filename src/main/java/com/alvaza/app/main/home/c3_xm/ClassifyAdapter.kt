/*
 * Feeds the pager one ClassifyFragment per ClassifyType value, in declaration order. Titles come
 * from the position alone, so position 2 gives "classify_item_2". A position past the last enum
 * value throws in createFragment.
 */
package com.alvaza.app.main.home.c3_xm

import androidx.fragment.app.Fragment
import shared.common.app.config.classify.ClassifyType
import shared.common.app.ui.home.classify.ClassifyFragment
import shared.common.app.ui.home.classify.ClassifyPager

class ClassifyAdapter : ClassifyPager.Adapter {
    private val items = ClassifyType.values()

    override fun getTitle(position: Int): String = "classify_item_$position"

    override fun createFragment(position: Int): Fragment = ClassifyFragment.newInstance(items[position])
}
