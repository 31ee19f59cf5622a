package com.alvaza.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A row of the settings list (fragment_mine); its children come from the layout. */
class SettingItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
