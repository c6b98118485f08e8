/*
 * Provides the fixed "myself" row of the recipient list: a TextView with a label and account icon
 * whose tap runs the callback given to MyselfItem. The item holds no data, so its binder only sets
 * text, icon and click listener on each bind. MyselfViewHolder's companion supplies the layout and
 * view type the adapter uses to create and match holders.
 */
package com.velleza.android.kotlin.wallet.recipients2

import android.support.annotation.LayoutRes
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.velleza.android.kotlin.R as AppResources
import com.velleza.android.kotlin.common.list.RecyclerViewItem
import com.velleza.android.kotlin.common.section.SectionHeaderItem
import com.velleza.android.kotlin.common.util.DrawableUtils

class MyselfItem(onMyselfClickedListener: () -> Unit) : RecyclerViewItem<Any> {
    private var stableId: Long? = null

    private val binder = MyselfBinder(onMyselfClickedListener)
    override val viewType = MyselfViewHolder.viewType
    override val item: Any = Any()
    override val itemId: Long? get() = stableId

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        binder.bind(viewHolder as MyselfViewHolder)
    }

    /**
     * Both checks return true for any other item, so a diff treats this row as the same and
     * unchanged.
     */
    override fun isSameItem(other: RecyclerViewItem<out Any>): Boolean = true
    override fun isContentSame(other: RecyclerViewItem<out Any>): Boolean = true

    private class MyselfBinder(private val onClick: () -> Unit) {
        fun bind(holder: MyselfViewHolder) {
            holder.itemView.let {
                // Assumes the root view of list_item_basic is a TextView; any other root throws
                // ClassCastException here.
                it as TextView
                it.setText(AppResources.string.wallet_recipient_myself)

                val drawable = DrawableUtils.getDrawable(it.context, AppResources.drawable.ic_account,
                        AppResources.dimen.regular_drawable_icon_size)
                // setCompoundDrawables draws with the drawable's existing bounds rather than its
                // intrinsic size, which is why an icon size dimen is passed to getDrawable.
                it.setCompoundDrawables(drawable, null, null, null)
                it.setOnClickListener { onClick() }
            }
        }
    }

    class MyselfViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            @LayoutRes val layoutId = AppResources.layout.list_item_basic
            /**
             * Multiplies the layout id by a hash so that rows sharing list_item_basic can still be
             * told apart by view type.
             */
            val viewType = layoutId * SectionHeaderItem.SectionViewHolder.hashCode()
        }
    }
}
