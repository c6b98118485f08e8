/*
 * Shows a toolbar title that fades and slides into place as its AppBarLayout nears full collapse,
 * and switches the navigation arrow between white and green. The constructor inflates the title
 * layout into the toolbar and starts with the white arrow. setAppBarLayout must then be called so
 * that onOffsetChanged receives scroll offsets. The first callback records the title's resting
 * position and the scroll band over which it animates, and each later callback maps the offset
 * into that band.
 */
package com.velleza.android.kotlin.wallet.detail.ui

import android.content.Context
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CollapsingToolbarLayout
import android.support.v7.widget.Toolbar
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.velleza.android.kotlin.R

class ScrollingCollapsingHeaderToolbar  : Toolbar, AppBarLayout.OnOffsetChangedListener {

    private var scrollThreshold: Int = 0
    private var scrimHeight: Int = 0
    private var startY: Float = 0f
    private val titleView: TextView
    private var progress: Float = 0f
    private var scrollRange: Float = 0f
    private var endY: Float = 0f

    constructor(context : Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.scrolling_toolbar, this)
        titleView = findViewById(R.id.scrolling_toolbar_textview)!!
        updateNavigationIcon(false)

    }

    fun setAppBarLayout(appBarLayout: AppBarLayout) {
        appBarLayout.addOnOffsetChangedListener(this)
    }


    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Positions are measured on the first offset callback
        if (startY == 0f) {
            startY = titleView.y
            // The title is moved one toolbar height below its laid-out spot, which is endY, the
            // position for a progress of 0.
            titleView.y = startY + height
            // The first child of the AppBarLayout must be a CollapsingToolbarLayout, or this cast
            // throws. Example: totalScrollRange 400, toolbar height 56 and scrim trigger 156 give
            // scrimHeight 100, scrollThreshold 300 and scrollRange 100.
            scrimHeight = (appBarLayout.getChildAt(0) as CollapsingToolbarLayout).scrimVisibleHeightTrigger - height
            scrollThreshold = appBarLayout.totalScrollRange - scrimHeight
            scrollRange = (appBarLayout.totalScrollRange - scrollThreshold).toFloat()
            endY = startY + height
        }
        val currentScrollY = -verticalOffset
        if (verticalOffset == 0) {
            // When fully expanded, the title returns to its laid-out spot but stays invisible.
            titleView.y = startY
            titleView.alpha = 0f
            updateNavigationIcon(false)
        }
        if (currentScrollY >= scrollThreshold) {
            updateNavigationIcon(true)
            // With the example above, an offset of -350 gives a progress of 0.5, so the title sits
            // halfway between endY and startY at half opacity. Progress reaches 1 only at full
            // collapse.
            progress = (currentScrollY - scrollThreshold) / scrollRange
            titleView.y = lerp(endY, startY, progress)
            titleView.alpha = lerp(0f, 1f, progress)
        } else {
            updateNavigationIcon(false)
        }
    }

    private fun updateNavigationIcon(green: Boolean) {
        setNavigationIcon(when (green) {
            true -> R.drawable.ic_arrow_left_green
            else -> R.drawable.ic_arrow_left_white
        })
    }

    fun setText(text : String) {
        titleView.text = text
    }

    /**
     * Fraction 0 gives start and 1 gives stop. Values outside 0..1 are not clamped.
     */
    private fun lerp(start: Float, stop: Float, fraction: Float): Float {
        return start + fraction * (stop - start)
    }

}
