package com.telsaria.sherlock.mobile.client.core.utils.insets

/**
 * How the bottom inset reaches the view: added to its bottom padding, or to its bottom margin
 * when [asPadding] is false. The view's own padding or margin is kept underneath.
 */
class BottomInsetConfig(val asPadding: Boolean = true)
