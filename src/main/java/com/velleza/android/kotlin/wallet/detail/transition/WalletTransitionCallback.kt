/*
 * Shared element callback that sets the title TextView's size in pixels. At the start of the
 * transition it uses the size stored in transition.titleData, and at the end it uses
 * targetTextSize. Both hooks go through setTitleSize, which changes only TextViews whose
 * transitionName matches the title's.
 */
package com.velleza.android.kotlin.wallet.detail.transition

import android.app.SharedElementCallback
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.velleza.android.kotlin.wallet.landing.transition.WalletTransition

/**
 * Grows the title from the card's text size to the detail screen's size during the shared
 * element transition.
 */
class WalletTransitionCallback(private val transition: WalletTransition, private val targetTextSize: Float) : SharedElementCallback() {

    override fun onSharedElementStart(names: MutableList<String>?, elements: MutableList<View>?, snapshots: MutableList<View>?) {
        setTitleSize(elements, transition.titleData.textSize)
    }

    override fun onSharedElementEnd(names: MutableList<String>?, elements: MutableList<View>?, snapshots: MutableList<View>?) {
        setTitleSize(elements, targetTextSize)
    }

    /**
     * A null elements list does nothing. Views that are not TextViews, or whose transition name
     * differs, are skipped, and every match gets the same size.
     */
    private fun setTitleSize(elements: List<View>?, size: Float) {
        elements?.filterIsInstance<TextView>()
            ?.filter { it.transitionName == transition.titleData.transitionName }
            ?.forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_PX, size) }
    }
}
