/*
 * Vertical swipe feed of short videos, with one page per VideoBean. The list and the starting page
 * both come from Intent extras, and the pager stays empty without the list.
 */
package com.alvaza.app.main.home.shortvideo2

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import com.alvaza.app.bean.VideoBean
import shared.common.app.databinding.ActivityShortVideo2Binding
import shared.common.app.ui.base.BaseActivity

class ShortVideoActivity2 : BaseActivity<ActivityShortVideo2Binding>() {
    override fun init(inflater: LayoutInflater): ActivityShortVideo2Binding {
        return ActivityShortVideo2Binding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast yields null for a missing or non-List extra, so the feed falls back to an
        // empty list instead of crashing; element types are not checked.
        val list = intent.getSerializableExtra("extra_video_list") as? List<VideoBean> ?: emptyList()
        with(viewBinding.viewPager) {
            // Keeps two pages on each side of the current one built, so the neighbouring videos
            // are ready before a swipe.
            offscreenPageLimit = 2
            orientation = ViewPager2.ORIENTATION_VERTICAL
            adapter = ShortVideoAdapter(this@ShortVideoActivity2, list)
            val currentPosition = intent.getIntExtra("extra_current_position", 0)
            // Jumps straight to the requested page without a scroll animation, which only works
            // because the adapter is already set.
            setCurrentItem(currentPosition, false)
        }
    }
}
