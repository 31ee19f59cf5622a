/*
 * Shorthands for reading a string resource and toasting a string.
 */
package app.client.main.utils

import androidx.annotation.StringRes
import shared.common.app.utils.showToast
import shared.common.app.utils.string

fun resString(@StringRes id: Int): String = id.string

fun String.toast() = showToast(this)
