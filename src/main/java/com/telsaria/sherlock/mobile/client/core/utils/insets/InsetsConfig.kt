package com.telsaria.sherlock.mobile.client.core.utils.insets

import androidx.core.view.WindowInsetsCompat

/**
 * Settings of an insets controller.
 *
 * @param persistentInsetsTypes Inset types that are always applied, as a [WindowInsetsCompat.Type]
 * mask. System bars by default.
 * @param bottom How the bottom inset is applied; null leaves the bottom of the view alone.
 */
open class InsetsConfig(
    val persistentInsetsTypes: Int = WindowInsetsCompat.Type.systemBars(),
    val bottom: BottomInsetConfig? = BottomInsetConfig()
)
