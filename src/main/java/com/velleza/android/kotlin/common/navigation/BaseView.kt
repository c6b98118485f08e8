/*
 * Marker interface with no members; it bounds the view type a presenter holds.
 */
package com.velleza.android.kotlin.common.navigation

interface BaseView
