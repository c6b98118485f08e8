/*
 * Horizontal LinearLayoutManager that attaches a PagerSnapHelper when it is added to a
 * RecyclerView. After every layout pass and horizontal scroll it measures each child's offset from
 * the centre, passes every child to the scale transformer, and reports the most centred child's
 * adapter position to the listener.
 */
package com.velleza.android.kotlin.wallet.landing.carousel.layoutmanager

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import com.velleza.android.kotlin.wallet.landing.carousel.scaling.CarouselScaleTransformer

/**
 * Horizontal list of pages, snapping one page at a time, that reports the current page and its
 * offset (negative toward the next page) as it scrolls, and scales the pages with the transformer.
 */
class ViewPagerLayoutManager(context: Context,
                             private val listener: OnPageScrollListener,
                             private val transformer: CarouselScaleTransformer) : LinearLayoutManager(context, HORIZONTAL, false) {

    fun interface OnPageScrollListener {
        fun onPageScrolled(position: Int, offset: Float)
    }

    private val snapHelper = PagerSnapHelper()

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        snapHelper.attachToRecyclerView(view)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Runs after each layout, so scales and the current page are set even before the user
        // scrolls.
        dispatchScroll()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // The parent's scroll moves the children first, so dispatchScroll measures their new
        // positions. The distance scrolled is returned unchanged.
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        dispatchScroll()
        return scrolled
    }

    private fun dispatchScroll() {
        val center = width / 2f
        var current: android.view.View? = null
        var currentOffset = 0f
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            // Zero-width children are skipped because the offset divides by the child's width.
            if (child.width == 0) continue
            // The offset is measured in child widths: a centred child gives 0, and one whose
            // centre lies a full width right of the screen centre gives 1.
            val offset = ((child.left + child.right) / 2f - center) / child.width
            transformer.transform(child, offset)
            // On a tie the earlier child is kept, because only a strictly smaller absolute offset
            // replaces it.
            if (current == null || Math.abs(offset) < Math.abs(currentOffset)) {
                current = child
                currentOffset = offset
            }
        }
        // When no child has a width, the listener is not called.
        current?.let { listener.onPageScrolled(getPosition(it), currentOffset) }
    }
}
