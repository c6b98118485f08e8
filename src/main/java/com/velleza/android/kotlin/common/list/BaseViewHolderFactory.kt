/*
 * Gives subclasses a helper that inflates the view type as a layout resource, without attaching it
 * to the parent, then passes the view to a lambda that builds the holder.
 */
package com.velleza.android.kotlin.common.list

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseViewHolderFactory {

    protected fun createViewHolder(parent: ViewGroup, viewType: Int, viewHolderCreation: (view: View) -> RecyclerView.ViewHolder): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(viewType, parent, false)
        return viewHolderCreation(view)
    }
}
