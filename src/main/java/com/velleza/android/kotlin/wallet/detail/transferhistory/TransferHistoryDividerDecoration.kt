/*
 * Draws thin grey separator lines in a RecyclerView. For each pair of adjacent attached children,
 * a line goes along the bottom edge of the first child only when the second is bound to a
 * TransferViewHolder, so no line follows the last row.
 */
package com.velleza.android.kotlin.wallet.detail.transferhistory

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import com.velleza.android.kotlin.R

class TransferHistoryDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val paint = Paint()

    init {
        paint.color = ContextCompat.getColor(context, R.color.light_grey)
        paint.strokeWidth = context.resources.getDimension(R.dimen.size_1dp)
    }

    /**
     * Runs before the children are drawn, so lines sit beneath them, and with fewer than two
     * children the loop range is empty. Example: a child at x=0 with width 400 and 16px side
     * paddings gets a line from x=16 to x=384 at its bottom.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        // Draws a line under each child that is followed by a transfer row
        for (i in 0 until parent.childCount - 1) {
            parent.apply {
                val nextChild = getChildAt(i + 1)
                if (getChildViewHolder(nextChild) is WalletTransferHistoryItem.TransferViewHolder) {
                    val child = getChildAt(i)
                    canvas.drawLine(child.x + child.paddingLeft,
                        child.y + child.height,
                        child.x + child.width - child.paddingRight,
                        (child.y + child.height),
                        paint
                    )
                }
            }
        }

        super.onDraw(canvas, parent, state)
    }
}
