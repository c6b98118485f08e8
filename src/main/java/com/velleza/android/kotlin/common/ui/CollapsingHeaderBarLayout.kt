/*
 * An AppBarLayout that inflates its own toolbar and two header texts, then fades and shifts the
 * small toolbar header as the bar collapses or as an attached NestedScrollView scrolls. Offset
 * changes and scroll changes share scrollOffset and scrollPending, so the toolbar header's top
 * padding follows whichever of them moved last. When the view is attached to a window, a layout
 * listener on the scroll content decides whether the content needs to scroll, blocks dragging of
 * the bar, and sizes a tagged helper view when the overflow is small. setScrollView must be called
 * before attachment, because the listener is installed only from onAttachedToWindow and finds no
 * scroll view otherwise.
 */
package com.velleza.android.kotlin.common.ui

import android.content.Context
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.view.ViewCompat
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.Toolbar
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velleza.android.kotlin.R

/*
 * Custom AppBarLayout implementation
 *
 * Handles certain styling actions for the toolbar header when the screen
 * layout scrolls
 */

class CollapsingHeaderBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppBarLayout(context, attrs), NestedScrollView.OnScrollChangeListener {

    private val maxAlpha = 1.0
    private val fadeExponent = 6.0
    private val helperViewHeight = resources.getDimensionPixelSize(R.dimen.helper_view_height)
    private val animOffset = resources.getDimensionPixelSize(R.dimen.anim_offset)
    private val toolbarHeight = resources.getDimensionPixelSize(R.dimen.toolbar_height)
    private val collapsedHeight = toolbarHeight
    private val helperViewTag = resources.getString(R.string.tag_toolbar_anim_helper_view)

    /* Read from the XML attributes.
       While the view size is dynamic, the layout listener on the scroll content stays attached.
     */
    private var viewSizeDynamic = false
    private var helperViewRequired = true

    /**
     * Set by a scroll change so that the next offset change keeps the padding derived from the
     * scroll delta instead of recomputing it.
     */
    private var scrollPending = false
    /**
     * Top padding for the toolbar header; negative values are applied as 0.
     */
    private var scrollOffset = 0

    private var scrollView: NestedScrollView ? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.collapsing_headerbar_layout, this)

        val headerTopPadding = resources.getDimensionPixelSize(R.dimen.toolbar_header_top_padding)
        val alphaOffset = resources.getDimensionPixelSize(R.dimen.toolbar_header_anim_alpha_offset)

        // Obtain attributes from XML constructor call
        context.theme.obtainStyledAttributes(attrs, R.styleable.CollapsingHeaderBar,0, 0).apply {
            try {
                // If a size attribute is absent, the text size falls back to 0 px.
                findViewById<TextView>(R.id.txt_large_header)!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionPixelSize(R.styleable.CollapsingHeaderBar_largeHeaderTextSize, 0).toFloat())
                findViewById<TextView>(R.id.txt_toolbar_header)!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionPixelSize(R.styleable.CollapsingHeaderBar_toolbarHeaderTextSize, 0).toFloat())

                viewSizeDynamic = getBoolean(R.styleable.CollapsingHeaderBar_isViewSizeDynamic, false)
                helperViewRequired = getBoolean(R.styleable.CollapsingHeaderBar_isHelperViewRequired, true)
            } finally {
                recycle()
            }
        }

        addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(layout: AppBarLayout?, verticalOffset: Int) {
                /*
                * Calculate the alpha level applied to the "alt" toolbar header
                * */
                val alpha = Math.abs(verticalOffset).toFloat() / alphaOffset
                // Example: with alphaOffset 100 px and verticalOffset -50, alpha is 0.5 and 0.5^6
                // ≈ 0.016, so the header stays almost invisible until the offset nears
                // alphaOffset. At -100 or beyond, the value is clamped to fully opaque.
                val fadeLevel = Math.min(maxAlpha, Math.pow(alpha.toDouble(), fadeExponent)).toFloat()
                findViewById<TextView>(R.id.txt_toolbar_header)!!.alpha = fadeLevel

                // Each scroll change sets one pending flag, and the next offset change clears it;
                // only offset changes with no pending scroll recompute the padding.
                if (scrollPending) {
                    scrollPending = false
                } else {
                    // verticalOffset is zero or negative, so the padding shrinks as the bar
                    // collapses. With headerTopPadding 40, an offset of -30 gives 10, and -60
                    // gives -20, which is applied as 0.
                    scrollOffset = headerTopPadding + verticalOffset

                    findViewById<TextView>(R.id.txt_toolbar_header)!!.setPadding(0, Math.max(0, scrollOffset), 0, 0)
                    findViewById<TextView>(R.id.txt_toolbar_header)!!.typeface = ResourcesCompat.getFont(context, R.font.sailec_medium)
                }
            }
        })

        setExpanded(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If setScrollView has not been called yet, scrollView is null here and no layout listener
        // is installed.
        attachLayoutListener()
    }

    /*
     * Watches the layout of the scroll view's content to decide whether the content needs
     * to scroll at all.
     *
     * The helper view inside the content is found by its tag; it gets its full height when
     * the content overflows the visible area by less than the animation offset.
     * */
    private fun attachLayoutListener() {
        scrollView?.apply {
            if (childCount > 0) {
                (getChildAt(0) as ViewGroup).apply {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        /*
                        * Equation for scrollable comparison:
                        * SCROLLVIEW HEIGHT - COLLAPSED HEIGHT - SHIM HEIGHT < CONTENT HEIGHT
                        * */
                        override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            /*
                            * Prevent the AppBarLayout itself from being dragged
                            * */
                            val params = this@CollapsingHeaderBarLayout.layoutParams as CoordinatorLayout.LayoutParams
                            val behavior = params.behavior as AppBarLayout.Behavior?

                            behavior?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                                    return false
                                }
                            })

                            val view = findViewWithTag<View>(helperViewTag)
                            val shimHeight = if (view == null) 0 else view.layoutParams.height
                            // Inside these nested scopes, measuredHeight, findViewWithTag and
                            // removeOnLayoutChangeListener resolve to the scroll view's first
                            // child, not to this layout or the scroll view.
                            val contentHeight = measuredHeight
                            val scrollViewHeight = scrollView!!.measuredHeight

                            // Example: a scroll view of 800 px, a 56 px toolbar as collapsed
                            // height and no helper view leave 744 px. Content of 700 px fits, so
                            // the bar stays expanded and nested scrolling is switched off.
                            if (scrollViewHeight - collapsedHeight - shimHeight >= contentHeight) {
                                applyCollapsed(true)
                            } else {
                                applyCollapsed(false)
                                /*
                                * Give the helper view its full height if the content overflows
                                * by less than the animation offset
                                * */
                                if (contentHeight - (scrollViewHeight - collapsedHeight) < animOffset) {
                                    // Example: with the same 744 px, content of 760 px overflows
                                    // by 16 px. If animOffset exceeds 16, the helper view is set
                                    // to helperViewHeight, and requestLayout runs this listener
                                    // again with the new shim height.
                                    if (view != null) {
                                        view.layoutParams.height = helperViewHeight
                                        view.requestLayout()
                                    }
                                } else {
                                    // When the overflow is at least animOffset, the content
                                    // scrolls normally, so a fixed-size view no longer needs the
                                    // listener.
                                    if (!viewSizeDynamic) {
                                        // Stop listening unless the view size is dynamic
                                        removeOnLayoutChangeListener(this)
                                    }
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Keeps the bar expanded without animation. Passing true clears the activated state and
     * disables nested scrolling so content that fits cannot drive the bar; passing false turns
     * both back on.
     */
    private fun applyCollapsed(collapsed: Boolean) {
        setExpanded(true, false)
        setActivated(!collapsed)

        scrollView?.let { ViewCompat.setNestedScrollingEnabled(it, !collapsed) }
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        scrollPending = true
        // Scrolling down by 15 px lowers the offset by 15, and the new padding is applied
        // immediately below.
        scrollOffset -= scrollY - oldScrollY

        findViewById<TextView>(R.id.txt_toolbar_header)!!.setPadding(0, Math.max(0, scrollOffset), 0, 0)
    }

    fun setBackClickListener(onClickListener: OnClickListener) {
        findViewById<Toolbar>(R.id.top_toolbar)!!.setNavigationIcon(R.drawable.ic_arrow_left_green)
        findViewById<Toolbar>(R.id.top_toolbar)!!.setNavigationOnClickListener(onClickListener)
    }

    fun setModalCloseListener(onClickListener: OnClickListener) {
        findViewById<Toolbar>(R.id.top_toolbar)!!.navigationIcon = null
        findViewById<Toolbar>(R.id.top_toolbar)!!.inflateMenu(R.menu.modal_close)
        findViewById<Toolbar>(R.id.top_toolbar)!!.setOnMenuItemClickListener(ToolbarMenuClickListener(onClickListener))
    }

    fun getToolbar(): Toolbar {
        return findViewById<Toolbar>(R.id.top_toolbar)!!
    }

    private class ToolbarMenuClickListener(private val listener: OnClickListener) : Toolbar.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            // Passes the menu item's action view, which is null for items that have none.
            // Returning true marks the click as handled.
            listener.onClick(item.actionView)
            return true
        }
    }

    fun setText(text: String) {
        setToolbarHeaderText(text)
        setLargeHeaderText(text)
    }

    fun setLargeHeaderText(text: String) {
        findViewById<TextView>(R.id.txt_large_header)!!.text = text
    }

    fun setToolbarHeaderText(text: String) {
        findViewById<TextView>(R.id.txt_toolbar_header)!!.text = text
    }

    fun setScrollView(scrollView: NestedScrollView) {
        this.scrollView = scrollView
        // This layout itself becomes the scroll listener, replacing any listener set earlier on
        // that scroll view.
        scrollView.setOnScrollChangeListener(this)
    }

}
