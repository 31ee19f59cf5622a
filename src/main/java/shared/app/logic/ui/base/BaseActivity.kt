/*
 * Generic activity base that sets a ViewBinding's root as the content during onCreate.
 */
package shared.app.logic.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** An activity whose content is the binding from inflateBinding. */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {
    lateinit var viewBinding: B

    abstract fun inflateBinding(inflater: LayoutInflater): B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewBinding is unset before this point; reading the lateinit field earlier throws
        // UninitializedPropertyAccessException.
        viewBinding = inflateBinding(layoutInflater)
        setContentView(viewBinding.root)
    }
}
