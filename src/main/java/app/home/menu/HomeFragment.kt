/*
 * Hosts the home screen: once its view is set up, it adds a HomeMenuFragment into the
 * container_root view, under the tag "C3HomeMenuFragment".
 */
package app.home.menu

import android.view.LayoutInflater
import com.phone.sing.grace.vocal.R
import app.client.main.binding.FragmentC3HomeBinding
import androidx.fragment.app.FragmentManager
import app.client.main.ui.base.BaseFragment

class HomeFragment : BaseFragment<FragmentC3HomeBinding>() {

    override fun initView() {
        val manager: FragmentManager? = fragmentManager
        // When fragmentManager is null, no transaction is started and the menu is not added.
        if (manager != null) {
            val transaction = manager.beginTransaction()
            transaction.add(R.id.container_root, HomeMenuFragment(), "C3HomeMenuFragment")
            transaction.commit()
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentC3HomeBinding {
        return FragmentC3HomeBinding.inflate(inflater)
    }
}
