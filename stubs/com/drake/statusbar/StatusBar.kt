/*
 * Stand-in for com.github.liangjingkanji:StatusBar, which is not served: the one call the app
 * makes, a see-through status bar with dark or light icons.
 */
package com.drake.statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View

fun Activity.immersive(darkMode: Boolean = false) {
    window.statusBarColor = Color.TRANSPARENT
    var flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    if (darkMode) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    window.decorView.systemUiVisibility = flags
}
