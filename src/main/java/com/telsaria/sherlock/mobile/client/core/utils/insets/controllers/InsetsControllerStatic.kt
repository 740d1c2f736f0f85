package com.telsaria.sherlock.mobile.client.core.utils.insets.controllers

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.telsaria.sherlock.mobile.client.core.utils.insets.BottomInsetConfig
import com.telsaria.sherlock.mobile.client.core.utils.insets.InsetsConfig

/**
 * Applies the bottom window insets of [persistentInsetsTypes] to the view on every insets
 * dispatch. The view's padding and margin at construction time are the base the inset is added to,
 * so repeated dispatches do not add up.
 *
 * @param view The view to handle.
 * @param insetsConfig Insets settings.
 */
open class InsetsControllerStatic(
    protected val view: View,
    protected val insetsConfig: InsetsConfig
) {

    val persistentInsetsTypes: Int = insetsConfig.persistentInsetsTypes

    private val initialPaddingBottom = view.paddingBottom
    private val initialMarginBottom = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

    init {
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
            insetsConfig.bottom?.let { onApplyBottomWindowInsets(windowInsets, it) }
            windowInsets
        }
        // A view that is already attached gets no new dispatch by itself.
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * Uses only the persistent types here; subclasses decide how other types join in.
     */
    open fun onApplyBottomWindowInsets(
        windowInsets: WindowInsetsCompat,
        bottomConfig: BottomInsetConfig
    ) {
        applyBottomWindowInsets(windowInsets.getInsets(persistentInsetsTypes), bottomConfig)
    }

    fun applyBottomWindowInsets(insets: Insets, bottomConfig: BottomInsetConfig) {
        if (bottomConfig.asPadding) {
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                initialPaddingBottom + insets.bottom
            )
        } else {
            val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            params.bottomMargin = initialMarginBottom + insets.bottom
            view.layoutParams = params
        }
    }
}
