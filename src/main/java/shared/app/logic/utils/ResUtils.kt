package shared.app.logic.utils

import androidx.annotation.StringRes
import shared.common.app.config.MyFactory

object ResUtils {
    fun getString(@StringRes id: Int): String = MyFactory.context.getString(id)

    fun showToast(text: String) = shared.common.app.utils.showToast(text)
}
