package com.velleza.android.kotlin.dashboard.ui

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * Custom ViewPager for the bottom navigation that switches tabs without
 * smooth scrolling and wont trigger a swipe gesture
 */
class BottomNavigationViewPager(
  context: Context,
  attrs: AttributeSet?
) : ViewPager(context, attrs) {

  /**
   * Any requested tab switch jumps directly, ignoring smooth scrolling.
   */
  override fun setCurrentItem(item: Int) {
    super.setCurrentItem(item, false)
  }

  override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
    super.setCurrentItem(item, false)
  }

  /**
   * Returning false in both touch handlers disables swiping, so tabs change only through
   * setCurrentItem.
   */
  override fun onInterceptTouchEvent(event: MotionEvent) = false

  override fun onTouchEvent(event: MotionEvent) = false
}
