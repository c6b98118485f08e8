/*
 * Loads drawables sized ahead of use, for places that draw with a drawable's own bounds.
 */
package com.velleza.android.kotlin.common.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.annotation.DimenRes
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat

object DrawableUtils {

    /** The drawable with its bounds set to a square of the given dimension. */
    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes drawableRes: Int, @DimenRes sizeRes: Int): Drawable? {
        // Whole pixels: the dimension is rounded, and a null drawable is returned as null with no
        // bounds set.
        val size = context.resources.getDimensionPixelSize(sizeRes)
        return ContextCompat.getDrawable(context, drawableRes)?.apply { setBounds(0, 0, size, size) }
    }
}
