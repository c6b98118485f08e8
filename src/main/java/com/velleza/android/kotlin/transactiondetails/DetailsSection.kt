/*
 * A group of rows with a title that may be null; items starts empty and the builder fills it.
 */
package com.velleza.android.kotlin.transactiondetails

open class DetailsSection(val title: String?) {
    val items = mutableListOf<DetailsItem>()
}
