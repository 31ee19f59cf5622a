/*
 * Shows the reward tab: a title saying whether today's check-in is open, a seven-cell grid of
 * days, and a tip that starts the check-in flow. render reads the day count from the shared
 * CheckInRequest and the check-in state from CheckInManager, then redraws the grid. It runs when
 * the view is created, on each TaskControl refresh and whenever the tab is shown. binding is
 * cleared when the view is destroyed, so render does nothing while no view exists.
 */
package shared.app.logic.ui.tab

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.task.TaskControl
import app.task.TaskListener
import app.ui.binding.SignInLayoutBinding
import com.phone.sing.grace.vocal.R
import f.d.a.d.checkin.CheckInManager
import shared.app.logic.manager.request.CheckInRequest
import shared.common.app.config.MyFactory

/** The reward tab: today's check-in state, the check-in days of the week and the doubled check-in. */
class RewardTabFragment : TabFragment() {
    private var binding: SignInLayoutBinding? = null
    /**
     * render copies this from CheckInRequest before calling notifyDataSetChanged, so DayAdapter
     * binds cells against the fresh count.
     */
    private var days = 0
    /**
     * A getter, so each use asks the factory, which returns its one cached CheckInObserver.
     */
    private val checkInManager get() = MyFactory.sInstance.createInstance(CheckInManager::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = SignInLayoutBinding.inflate(inflater, container, false)
        binding = b
        b.signRecycleView.layoutManager = GridLayoutManager(context, WEEK)
        b.signRecycleView.adapter = DayAdapter()
        // The host must be an AppCompatActivity, or the cast throws ClassCastException on click.
        b.tvDoubleTip.setOnClickListener { checkInManager.checkIn(requireActivity() as AppCompatActivity) }
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MyFactory.sInstance.createInstance(TaskControl::class.java).addListener(viewLifecycleOwner, object : TaskListener() {
            override fun onRefresh() = render()
        })
        render()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onTabShown() = render()

    private fun render() {
        // Returns early when no view exists, such as onTabShown arriving before onCreateView or
        // after onDestroyView.
        val b = binding ?: return
        // Without check-in info yet, days is 0, so every cell shows its day number.
        days = MyFactory.sInstance.createInstance(CheckInRequest::class.java).getCheckInInfo()?.days ?: 0
        b.tvTipTitle.text = if (checkInManager.canCheckIn()) getString(R.string.sign_state_todo)
        else getString(R.string.sign_state_done, days)
        b.signRecycleView.adapter?.notifyDataSetChanged()
    }

    private inner class DayAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = WEEK

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { gravity = Gravity.CENTER }) {}

        /**
         * Cells before days show the done text. With days 3, positions 0 to 2 are done and
         * position 3 shows day 4 from position + 1.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = if (position < days) getString(R.string.sign_day_done)
            else getString(R.string.sign_day, position + 1)
        }
    }

    companion object {
        /**
         * Used as both the grid's column count and its cell count, so the grid is exactly one row.
         */
        private const val WEEK = 7
    }
}
