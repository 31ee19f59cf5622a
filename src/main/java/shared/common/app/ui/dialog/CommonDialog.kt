/*
 * Builds an AppCompatDialog from dialog_common in attach and shows it in show. attach must run
 * first, or show throws UninitializedPropertyAccessException. attach sets the title and its top
 * margin in dp, then fills the optional content and both buttons through one helper that hides a
 * view whose text is null. Each click first dismisses the dialog, then runs its callback.
 */
package shared.common.app.ui.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import cm.lib.utils.UtilsSize
import com.phone.sing.grace.vocal.R

/**
 * A title, optional content, up to two buttons and a close icon. A button without text is hidden;
 * every button runs its action (if any) and closes the dialog. blurBG dims what lies behind.
 */
class CommonDialog(
    private val title: String,
    private val titleMarginTop: Int = 30,
    private val titleContent: CharSequence? = null,
    private val btnPositive: String? = null,
    private val btnNegative: String? = null,
    private val blurBG: Boolean = true,
    private val action: ((View) -> Unit)? = null,
    private val actionNegative: ((View) -> Unit)? = null,
    private val close: ((View) -> Unit)? = null,
    private val cancelable: Boolean = true,
) {
    private lateinit var dialog: AppCompatDialog

    fun attach(activity: Activity): CommonDialog {
        dialog = AppCompatDialog(activity).apply {
            setContentView(R.layout.dialog_common)
            setCancelable(cancelable)
            // Dialogs dim what lies behind them by default; clearing FLAG_DIM_BEHIND when blurBG
            // is false leaves it undimmed.
            if (!blurBG) window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // titleMarginTop is in dp; the default 30 becomes 90 px at a density of 3.
            findViewById<TextView>(R.id.tv_title)!!.apply {
                text = title
                (layoutParams as ViewGroup.MarginLayoutParams).topMargin = UtilsSize.dpToPx(context, titleMarginTop.toFloat())
            }
            text(R.id.tv_content, titleContent)
            // Dismiss runs before the callback; a null action just closes the dialog.
            text(R.id.btn_positive, btnPositive).setOnClickListener { dismiss(); action?.invoke(it) }
            text(R.id.btn_negative, btnNegative).setOnClickListener { dismiss(); actionNegative?.invoke(it) }
            findViewById<View>(R.id.iv_close)!!.setOnClickListener { dismiss(); close?.invoke(it) }
        }
        return this
    }

    /**
     * An empty string counts as text and keeps the view visible; only null hides it.
     */
    private fun AppCompatDialog.text(id: Int, text: CharSequence?) = findViewById<TextView>(id)!!.also {
        it.visibility = if (text == null) View.GONE else View.VISIBLE
        it.text = text
    }

    fun show() = dialog.show()
}
