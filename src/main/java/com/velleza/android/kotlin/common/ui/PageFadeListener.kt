/*
 * Fades a ViewPager page in whenever the transformer reports it at exactly the center position.
 */
package com.velleza.android.kotlin.common.ui

import android.support.v4.view.ViewPager
import android.view.View
import android.view.animation.AlphaAnimation

class PageFadeListener : ViewPager.PageTransformer {

    private var startAlpha = 0.0f
    private var centerPosition = 0.0f
    private val endAlpha = 1.0f
    private val duration = 250L

    /**
     * One animation instance is shared by all pages and runs from alpha 0 to 1 over 250 ms.
     */
    private val fadeAnimation = AlphaAnimation(startAlpha, endAlpha).apply {
        this.duration = this@PageFadeListener.duration
    }

    override fun transformPage(page: View, positionOffset: Float) {
        // This is an exact float match, so mid-swipe positions such as 0.5 are skipped and only a
        // page at exactly 0 fades in.
        if (positionOffset == centerPosition) {
            page.startAnimation(fadeAnimation)
        }
    }
}
