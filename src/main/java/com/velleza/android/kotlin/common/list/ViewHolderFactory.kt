/*
 * Builds the view holder for a view type when the adapter needs one.
 */
package com.velleza.android.kotlin.common.list

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

interface ViewHolderFactory {
    fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
}
