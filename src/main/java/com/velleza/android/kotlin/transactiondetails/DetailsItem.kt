/*
 * Marker interface for every row type that a DetailsSection can hold.
 */
package com.velleza.android.kotlin.transactiondetails

interface DetailsItem
