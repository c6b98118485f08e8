/*
 * A row that pairs a field label with its display text, which is already formatted.
 */
package com.velleza.android.kotlin.transactiondetails

data class DetailsLabelValueViewModel(val label: String, val value: String) : DetailsItem
