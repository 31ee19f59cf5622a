/*
 * Base activity whose onCreate builds the binding through init, sets its root as content, then
 * calls initView.
 */
package shared.common.app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * An activity whose content is the binding made by init; initView runs after the content is set.
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    lateinit var viewBinding: B
        /**
         * Only this class assigns it. Subclasses can read it once init has returned inside
         * onCreate.
         */
        private set

    abstract fun init(inflater: LayoutInflater): B

    open fun initView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = init(layoutInflater)
        setContentView(viewBinding.root)
        // Called last, so initView can use viewBinding and views already set as the content.
        initView()
    }
}
