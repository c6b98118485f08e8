/*
 * Shows RecyclerViewItem lists in a RecyclerView and diffs each new list against the previous one
 * off the main thread. submitItems pushes lists into a subject. scan keeps the last list and
 * computes a DiffUtil result on the io scheduler. The main-thread subscriber then swaps in the new
 * list and dispatches the changes. View types, binding and identity come from each item, and
 * holders come from the injected factory.
 */
package com.velleza.android.kotlin.common.list

import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.util.Pair
import android.view.ViewGroup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class ItemAdapter(private val recyclerViewHolderFactory: ViewHolderFactory) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<RecyclerViewItem<*>> = listOf()
    private val dataPublishSubject = PublishSubject.create<List<RecyclerViewItem<*>>>()
    /**
     * Assigned in observeData during construction and disposed on detach; after that, submitted
     * lists are no longer shown.
     */
    private lateinit var dataDisposable: Disposable

    init {
        observeData()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        recyclerViewHolderFactory.createViewHolder(parent, viewType)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items[position].bindViewHolder(holder, position)
    }

    /**
     * Items without an itemId report NO_ID.
     */
    override fun getItemId(position: Int): Long = items[position].itemId ?: RecyclerView.NO_ID

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // observeData runs only from init, so a re-attached adapter does not subscribe again.
        dataDisposable.dispose()
    }

    fun submitItems(newItems: List<RecyclerViewItem<*>>) {
        dataPublishSubject.onNext(newItems)
    }

    private fun observeData() {
        // The seed holds an empty list and a null diff, so the first real list is diffed against
        // empty and all its items count as inserted.
        val seed = Pair.create<List<RecyclerViewItem<*>>, DiffUtil.DiffResult>(listOf(), null)
        dataDisposable = dataPublishSubject
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .scan(seed, this@ItemAdapter::computeDiff)
            .skip(1) // skip the initial empty items Pair
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { pair ->
                items = pair.first
                // items is replaced before dispatching, so the adapter already reports the new
                // list while RecyclerView applies the changes.
                pair.second.dispatchUpdatesTo(this@ItemAdapter)
            }
    }

    private fun computeDiff(
        pair: Pair<List<RecyclerViewItem<*>>, DiffUtil.DiffResult>,
        next: List<RecyclerViewItem<*>>
    ): Pair<List<RecyclerViewItem<*>>, DiffUtil.DiffResult> {
        // Copies the list so later changes to the caller's list cannot alter what the next diff
        // compares against.
        val newList = ArrayList(next)
        val diffResult = calculateDiff(pair.first, newList)
        return Pair(newList, diffResult)
    }

    private fun calculateDiff(oldItems: List<RecyclerViewItem<*>>, newItems: List<RecyclerViewItem<*>>): DiffUtil.DiffResult {
        val diffCallback = DiffCallback(oldItems, newItems)
        return DiffUtil.calculateDiff(diffCallback)
    }

    class DiffCallback(private val oldList: List<RecyclerViewItem<*>>, private val newList: List<RecyclerViewItem<*>>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Items of different classes never match, and the cast lets isSameItem take the other item
         * whatever its type argument.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition].javaClass == newList[newItemPosition].javaClass && oldList[oldItemPosition].isSameItem(newList[newItemPosition] as RecyclerViewItem<Nothing>)

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition].javaClass == newList[newItemPosition].javaClass && oldList[oldItemPosition].isContentSame(newList[newItemPosition] as RecyclerViewItem<Nothing>)
    }

}
