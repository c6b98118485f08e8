/*
 * Stateless helper that sets a TextView's size in sp by linear interpolation between smallSize and
 * largeSize.
 */
package com.velleza.android.kotlin.wallet.landing.carousel.animation

import android.util.TypedValue
import android.widget.TextView

/**
 * Sizes a card's text by the carousel progress: 1 gives the large size, 0 the small one.
 */
object CarouselAnimator {
    fun animate(view: TextView, progress: Float, largeSize: Float, smallSize: Float) {
        // Example: small 12, large 20 and progress 0.5 give 16sp. Progress is not clamped.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallSize + (largeSize - smallSize) * progress)
    }
}
