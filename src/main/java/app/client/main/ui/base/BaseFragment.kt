/*
 * Base for tab fragments whose view comes from a ViewBinding. Subclasses supply createBinding and
 * initView, and this class calls them in that order across the fragment's view lifecycle.
 */
package app.client.main.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import shared.app.logic.ui.tab.TabFragment

/**
 * A fragment whose view is a binding's root. The binding is made in onCreateView, and initView
 * runs once that view exists. As a tab page it hears when its tab is selected.
 */
abstract class BaseFragment<B : ViewBinding> : TabFragment() {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B
        private set

    abstract fun createBinding(inflater: LayoutInflater): B

    abstract fun initView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A fresh binding is made each time the view is created, so after the view is rebuilt the
        // field points at the new views.
        binding = createBinding(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the binding and its views are ready when subclasses
        // wire them.
        initView()
    }
}
