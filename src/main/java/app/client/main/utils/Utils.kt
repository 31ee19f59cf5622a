package app.client.main.utils

import androidx.annotation.StringRes
import shared.common.app.config.MyFactory
import shared.common.app.utils.showToast

fun resString(@StringRes id: Int): String = MyFactory.context.getString(id)

fun String.toast() = showToast(this)
