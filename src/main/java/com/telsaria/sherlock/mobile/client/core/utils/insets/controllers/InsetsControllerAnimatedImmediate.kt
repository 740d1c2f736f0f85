package com.telsaria.sherlock.mobile.client.core.utils.insets.controllers

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.telsaria.sherlock.mobile.client.core.utils.insets.BottomInsetConfig
import com.telsaria.sherlock.mobile.client.core.utils.insets.InsetsConfig

/**
 * Нижние инсеты вьюхи применяются мгновенно как максимум из инсетов типов
 * [persistentInsetsTypes] и [deferredInsetsTypes].
 *
 * @param view Вьюха, которая будет обрабатываться.
 * @param insetsConfig Настройки инсетов.
 * @param deferredInsetsTypes Задержанные инсеты при применении. Например, при открытии/закрытии
 * клавиатуры.
 */
open class InsetsControllerAnimatedImmediate(
    view: View,
    insetsConfig: InsetsConfig,
    val deferredInsetsTypes: Int = WindowInsetsCompat.Type.ime()
) : InsetsControllerStatic(view, insetsConfig) {

    /**
     * Deferred types are applied on every dispatch, with no wait for their animation to finish.
     */
    override fun onApplyBottomWindowInsets(
        windowInsets: WindowInsetsCompat,
        bottomConfig: BottomInsetConfig
    ) {
        val permanentInsets = windowInsets.getInsets(persistentInsetsTypes)
        val deferredInsets = windowInsets.getInsets(deferredInsetsTypes)
        // Per-side maximum, so the inset is not summed twice: navigation bar bottom 48 and
        // keyboard bottom 300 give 300; with the keyboard hidden (0) it stays 48.
        val finalInsets = Insets.max(permanentInsets, deferredInsets)
        applyBottomWindowInsets(finalInsets, bottomConfig)
    }

}
