/*
 * Provides the fixed "someone new" row of the recipient list, a TextView with a label and top-up
 * icon whose tap runs the callback given to SomeoneNewItem. The item holds no data, so its binder
 * only sets text, listener and icon on each bind. SomeoneNewViewHolder's companion supplies the
 * layout and view type the adapter pairs with this row.
 */
package com.velleza.android.kotlin.wallet.recipients2

import android.support.annotation.LayoutRes
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.velleza.android.kotlin.R as AppResources
import com.velleza.android.kotlin.common.list.RecyclerViewItem
import com.velleza.android.kotlin.common.util.DrawableUtils

class SomeoneNewItem(onSomeoneNewClickListener: () -> Unit) : RecyclerViewItem<Any> {
    private var stableId: Long? = null

    private val binder = SomeoneNewBinder(onSomeoneNewClickListener)
    override val viewType: Int = SomeoneNewViewHolder.viewType
    override val item = Any()
    override val itemId: Long? get() = stableId

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        binder.bind(viewHolder as SomeoneNewViewHolder)
    }

    /**
     * Both checks return true for any other item, so a diff never sees this row as changed.
     */
    override fun isSameItem(other: RecyclerViewItem<out Any>): Boolean = true
    override fun isContentSame(other: RecyclerViewItem<out Any>): Boolean = true

    private class SomeoneNewBinder(private val onClick: () -> Unit) {
        fun bind(holder: SomeoneNewViewHolder) {
            holder.itemView.let {
                // Assumes the root view of list_item_basic is a TextView; otherwise the cast
                // throws ClassCastException.
                it as TextView
                it.setText(AppResources.string.wallet_recipient_someone_new)
                it.setOnClickListener { onClick() }

                val drawable = DrawableUtils.getDrawable(it.context, AppResources.drawable.ic_top_up,
                        AppResources.dimen.regular_drawable_icon_size)
                // Uses the drawable's preset bounds, not its intrinsic size, so the icon size
                // comes from the dimen passed to getDrawable.
                it.setCompoundDrawables(drawable, null, null, null)
            }
        }
    }

    class SomeoneNewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            @LayoutRes val layoutId = AppResources.layout.list_item_basic
            /**
             * The companion's hash times the layout id gives this row a view type of its own, even
             * though it shares list_item_basic with other rows.
             */
            val viewType = layoutId * hashCode()
        }
    }
}
