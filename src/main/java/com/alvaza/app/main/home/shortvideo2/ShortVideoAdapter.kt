/*
 * Pager adapter that turns each VideoBean into a VideoFragment on demand, keyed by position.
 * FragmentStateAdapter creates and restores these fragments as pages come into range, and the list
 * is fixed at construction.
 */
package com.alvaza.app.main.home.shortvideo2

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alvaza.app.bean.VideoBean
import shared.common.app.ui.home.video.VideoFragment

class ShortVideoAdapter(
    activity: FragmentActivity,
    private val videos: List<VideoBean>) :FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        Log.i("johndoe", "oncreate:$position")
        return VideoFragment.create(videos[position])
    }

    override fun getItemCount() = videos.size
}
