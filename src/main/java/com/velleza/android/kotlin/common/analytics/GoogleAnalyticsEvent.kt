/*
 * Immutable holder for one analytics event, built either through the @JvmOverloads constructor or
 * through the chained Builder. Each Builder setter stores its value and returns the same Builder,
 * and build() passes the current field values into a new event.
 */
package com.velleza.android.kotlin.common.analytics

import com.google.android.gms.analytics.ecommerce.Product
import com.google.android.gms.analytics.ecommerce.ProductAction

/**
 * One Google Analytics event hit, made from category, action and label or with builder().
 */
class GoogleAnalyticsEvent @JvmOverloads constructor(
        val category: String?,
        val action: String?,
        val label: String? = null,
        val value: Long = 0,
        val customDimensions: List<CustomDimension> = emptyList(),
        val customMetrics: List<CustomMetric> = emptyList(),
        val product: Product? = null,
        val productAction: ProductAction? = null) {

    /**
     * Starts from the same defaults as the constructor: null strings, value 0, empty lists, no
     * product. It is not reset by build(), so calling build() twice gives two events with the same
     * values.
     */
    class Builder {
        private var category: String? = null
        private var action: String? = null
        private var label: String? = null
        private var value: Long = 0
        /**
         * Lists are stored by reference and handed to the event as given, without a copy.
         */
        private var customDimensions: List<CustomDimension> = emptyList()
        private var customMetrics: List<CustomMetric> = emptyList()
        private var product: Product? = null
        private var productAction: ProductAction? = null

        fun category(category: String?) = apply { this.category = category }

        fun action(action: String?) = apply { this.action = action }

        fun label(label: String?) = apply { this.label = label }

        fun value(value: Long) = apply { this.value = value }

        fun customDimensions(customDimensions: List<CustomDimension>) = apply { this.customDimensions = customDimensions }

        fun customMetrics(customMetrics: List<CustomMetric>) = apply { this.customMetrics = customMetrics }

        fun product(product: Product?) = apply { this.product = product }

        fun productAction(productAction: ProductAction?) = apply { this.productAction = productAction }

        /**
         * setEventCategory, setEventAction, setLabel, setCustomDimensions, setCustomMetrics and
         * the with* methods below are aliases of the plain setters, so the last call for a field
         * wins, e.g. category("a").withCategory("b") builds with "b".
         */
        fun setEventCategory(category: String?) = category(category)

        fun setEventAction(action: String?) = action(action)

        fun setLabel(label: String?) = label(label)

        fun setCustomDimensions(customDimensions: List<CustomDimension>) = customDimensions(customDimensions)

        fun setCustomMetrics(customMetrics: List<CustomMetric>) = customMetrics(customMetrics)

        fun withCategory(category: String?) = category(category)

        fun withAction(action: String?) = action(action)

        fun withDimensions(customDimensions: List<CustomDimension>) = customDimensions(customDimensions)

        fun build() = GoogleAnalyticsEvent(category, action, label, value, customDimensions, customMetrics, product, productAction)
    }

    companion object {
        /**
         * Lets Java call GoogleAnalyticsEvent.builder() without going through Companion.
         */
        @JvmStatic
        fun builder() = Builder()
    }
}
