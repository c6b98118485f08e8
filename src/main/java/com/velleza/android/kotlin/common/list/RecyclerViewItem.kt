/*
 * One adapter row: a wrapped item, a layout view type, an optional stable id, holder binding, and
 * the two checks used for diffing.
 */
package com.velleza.android.kotlin.common.list

import android.support.v7.widget.RecyclerView

interface RecyclerViewItem<T : Any> {
    val item: T
    val viewType: Int
    val itemId: Long?

    fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    fun isSameItem(item: RecyclerViewItem<out T>): Boolean

    fun isContentSame(item: RecyclerViewItem<out T>): Boolean
}
