/*
 * Lets a fragment schedule UI work with a delay. post queues a block on a private main-thread
 * handler, and the block checks its owner's lifecycle when it fires. clear cancels everything
 * still queued.
 */
package app.client.main.core.home

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * The home menu's model: runs blocks later on the main thread. One instance per fragment.
 */
class HomeMgr {
    /**
     * Uses the main looper, so blocks run on the UI thread whichever thread calls post.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** Runs [block] after [delayMillis] unless cleared first or the owner is destroyed by then. */
    fun post(owner: LifecycleOwner, delayMillis: Long, block: () -> Unit) {
        handler.postDelayed({
            // The state is read when the block fires, not when it was posted, so a fragment
            // destroyed during the delay never runs it.
            if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) block()
        }, delayMillis)
    }

    /** Drops every block still pending. */
    fun clear() {
        // A null token removes every callback on this handler. Each fragment has its own HomeMgr,
        // so clearing one never cancels another fragment's work.
        handler.removeCallbacksAndMessages(null)
    }

    /** The fragment's resume; the model keeps no paused work, so there is nothing to restart. */
    fun resume() {}
}
