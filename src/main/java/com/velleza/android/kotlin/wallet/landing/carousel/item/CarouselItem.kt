/*
 * Contract for a card that reacts to a carousel progress value.
 */
package com.velleza.android.kotlin.wallet.landing.carousel.item

/**
 * A carousel card that follows the scroll progress (1 when centred).
 */
interface CarouselItem {
    fun setProgress(progress: Float)
}
