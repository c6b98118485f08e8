/*
 * Presents a header string as a RecyclerView list row. The item keeps the text in a SectionText,
 * and binding casts the holder to SectionViewHolder and writes the text into its root TextView.
 * Identity and content are both judged by that text alone.
 */
package com.velleza.android.kotlin.common.section

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.velleza.android.kotlin.R
import com.velleza.android.kotlin.common.list.RecyclerViewItem

class SectionHeaderItem(item: String) : RecyclerViewItem<String> {
    private val header = SectionText(item)

    /**
     * Every header item reports the same view type, computed once in the companion object, so the
     * adapter must create a SectionViewHolder for this type.
     */
    override val viewType = SectionViewHolder.generateKey()
    override val item: String = header.text
    /**
     * Two headers with equal text get equal ids.
     */
    override val itemId: Long = header.text.hashCode().toLong()

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        header.bind(viewHolder as SectionViewHolder)
    }

    override fun isSameItem(other: RecyclerViewItem<out String>) = item == other.item as String

    override fun isContentSame(other: RecyclerViewItem<out String>) = item == other.item as String

    private class SectionText (item: String) {
        val text = item

        fun bind(holder: SectionViewHolder) {
            (holder.itemView as TextView).text = text
        }
    }

    class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            val layoutRes = R.layout.list_section_header_small
            private val layoutKey = layoutRes * hashCode()

            fun generateKey(): Int {
                return layoutKey
            }
        }
    }
}
