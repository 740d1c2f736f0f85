package com.telsaria.sherlock.mobile.client.core.utils.insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.telsaria.sherlock.mobile.client.core.utils.insets.controllers.InsetsControllerAnimatedImmediate
import com.telsaria.sherlock.mobile.client.core.utils.insets.controllers.InsetsControllerStatic

/**
 * Adds the top system bar inset (status bar) to the view's top padding; the view's own top
 * padding stays underneath, so repeated dispatches do not add up.
 */
fun View.applyTopInsetsAsPadding() {
    val initialPaddingTop = paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(view.paddingLeft, initialPaddingTop + insets.top, view.paddingRight, view.paddingBottom)
        windowInsets
    }
    ViewCompat.requestApplyInsets(this)
}

/**
 * Adds the bottom system bar inset (navigation bar) to the view's bottom padding.
 */
fun View.applyBottomInsetsAsPadding() {
    InsetsControllerStatic(this, InsetsConfig(bottom = BottomInsetConfig(asPadding = true)))
}

/**
 * Adds to the view's bottom padding the navigation bar inset, or the keyboard's while it is
 * shown, so the end of a list stays reachable above the keyboard.
 */
fun View.applyBottomImeInsetsAsPadding() {
    InsetsControllerAnimatedImmediate(this, InsetsConfig(bottom = BottomInsetConfig(asPadding = true)))
}
