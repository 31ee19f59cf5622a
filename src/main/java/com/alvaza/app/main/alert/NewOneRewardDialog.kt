/*
 * Builds its view from a plain layout rather than a binding class, wrapping the root in a
 * ViewBinding lambda.
 */
package com.alvaza.app.main.alert

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.phone.sing.grace.vocal.R

/** The new-user reward notice; its button closes it. */
class NewOneRewardDialog(context: Context?) : BaseDialog<ViewBinding>(context) {
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val root = inflater.inflate(R.layout.dialog_new_one_reward, null)
        // btn_ok must exist in the layout, or !! throws when the binding is first read.
        root.findViewById<View>(R.id.btn_ok)!!.setOnClickListener { dismiss() }
        // ViewBinding has one method, so this lambda serves as getRoot.
        return ViewBinding { root }
    }
}
