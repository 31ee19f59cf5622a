/*
 * Shows one video category in a RecyclerView. newInstance stores the category ordinal in the
 * arguments, and onViewCreated reads it back and requests that list. The parsed response refills
 * videos in place, and the adapter reads only that list. Each row shows a title; a click sends a
 * copy of the whole list and the row's position to ShortVideoActivity2.
 */
package shared.common.app.ui.home.classify

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.editor.main.module.config.ApiUrl
import app.editor.main.utils.Http
import app.editor.main.utils.ResponseUtils
import com.alvaza.app.bean.BaseBean
import com.alvaza.app.bean.VideoBean
import com.alvaza.app.main.home.shortvideo2.ShortVideoActivity2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.phone.sing.grace.vocal.R
import shared.common.app.config.classify.ClassifyType

/**
 * Lists one category's videos from the server; a tap opens them all in ShortVideoActivity2 at
 * the tapped position.
 */
class ClassifyFragment : Fragment() {

    private val videos = ArrayList<VideoBean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_classify, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout's root must be a RecyclerView, or the cast throws ClassCastException.
        val list = view as RecyclerView
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = VideoAdapter()
        // requireArguments throws if the fragment was made without arguments, so build it through
        // newInstance.
        val type = requireArguments().getInt(KEY_TYPE)
        // A failed request or a body without data leaves the list empty.
        Http.request(ApiUrl.build("/api/v1/video/list"), mapOf("type" to type.toString())) { result ->
            val body = ResponseUtils.body(result) ?: return@request
            // The TypeToken keeps the generic List<VideoBean> type, so Gson builds VideoBean
            // elements.
            val bean: BaseBean<List<VideoBean>> = Gson().fromJson(body, object : TypeToken<BaseBean<List<VideoBean>>>() {}.type)
            videos.clear()
            // A null data field leaves the list empty after the clear.
            videos.addAll(bean.data ?: emptyList())
            list.adapter?.notifyDataSetChanged()
        }
    }

    private inner class VideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Rows inflate item_classify_video, whose root must be a TextView for the cast in
         * onBindViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_classify_video, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = videos[position].title
            holder.itemView.setOnClickListener {
                val intent = Intent(it.context, ShortVideoActivity2::class.java)
                // A copy of the list is passed, so later refills of videos do not change what the
                // click sent.
                intent.putExtra("extra_video_list", ArrayList(videos))
                // The position is read at click time, not bind time, so it matches the row's
                // current place. It is NO_POSITION (-1) if the row has left the adapter.
                intent.putExtra("extra_current_position", holder.adapterPosition)
                it.context.startActivity(intent)
            }
        }

        override fun getItemCount() = videos.size
    }

    companion object {
        private const val KEY_TYPE = "type"

        fun newInstance(type: ClassifyType) = ClassifyFragment().apply {
            // Stores the ordinal, so HOT is requested as type 0 and GAME as 8.
            arguments = Bundle().apply { putInt(KEY_TYPE, type.ordinal) }
        }
    }
}
