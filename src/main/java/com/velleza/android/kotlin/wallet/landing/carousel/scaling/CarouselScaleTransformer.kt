/*
 * Sets a view's X and Y scale from 1 at offset 0 down to minScale at offset ±1 or beyond. For
 * example, minScale 0.8 and offset 0.5 give 0.9.
 */
package com.velleza.android.kotlin.wallet.landing.carousel.scaling

import android.view.View

/**
 * Scales each card down to minScale as it moves one page away from the centre.
 */
class CarouselScaleTransformer(private val minScale: Float) {
    fun transform(view: View, pageOffset: Float) {
        val scale = minScale + (1 - minScale) * (1 - Math.min(1f, Math.abs(pageOffset)))
        view.scaleX = scale
        view.scaleY = scale
    }
}
