/*
 * Builds one ExoPlayer for each fragment view. onViewCreated reads the bean that create stored in
 * the arguments, turns its url into a proxy url, and points the player at the layout's root
 * TextureView with a progressive source from the cache holder's data source factory. onResume and
 * onPause only start and stop that player. onDestroyView releases it and clears the field, so each
 * new view gets a fresh player.
 */
package shared.common.app.ui.home.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.proxy.cache.CacheManager
import app.proxy.cache.PlayerCacheHolder
import com.alvaza.app.bean.VideoBean
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.phone.sing.grace.vocal.R

/**
 * One short video page: plays its bean's url through the cache proxy, looping, only while the
 * page is resumed; the player is released with the view.
 */
class VideoFragment : Fragment() {

    /**
     * Null before onViewCreated and after onDestroyView; every use goes through a safe call, so
     * lifecycle calls without a view do nothing.
     */
    private var player: ExoPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_video, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws unless the fragment was made through create, the only place here that writes
        // KEY_BEAN.
        val bean = requireArguments().getSerializable(KEY_BEAN) as VideoBean
        val url = bean.url ?: ""
        // Without a started proxy the origin url is played directly.
        val uri = CacheManager.getInstance().getProxyUrl(url) ?: url
        val context = requireContext()
        player = ExoPlayer.Builder(context).build().apply {
            // The inflated root of fragment_video must itself be a TextureView, or this cast
            // throws.
            setVideoTextureView(view as TextureView)
            repeatMode = Player.REPEAT_MODE_ONE
            // prepare starts buffering, but playback waits for onResume.
            setMediaSource(ProgressiveMediaSource.Factory(PlayerCacheHolder.getDataSourceFactory(context)!!).createMediaSource(MediaItem.fromUri(uri)))
            prepare()
        }
    }

    override fun onResume() {
        super.onResume()
        player?.play()
    }

    override fun onPause() {
        player?.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        player?.release()
        player = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_BEAN = "bean"

        fun create(bean: VideoBean) = VideoFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_BEAN, bean) }
        }
    }
}
