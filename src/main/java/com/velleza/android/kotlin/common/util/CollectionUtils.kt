/*
 * Null-tolerant wrappers over Kotlin collection functions, made static for Java callers.
 */
package com.velleza.android.kotlin.common.util

/**
 * List helpers for Java callers. A null collection counts as empty.
 */
object CollectionUtils {

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    /**
     * Uses equals with null handling: areEqual(null, null) is true, areEqual(null, x) false.
     */
    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a == b

    /**
     * A null input gives an empty list instead of throwing.
     */
    @JvmStatic
    fun <T, R> map(items: Iterable<T>?, transform: (T) -> R): List<R> = items?.map(transform) ?: emptyList()

    @JvmStatic
    fun <T> filter(items: Iterable<T>?, predicate: (T) -> Boolean): List<T> = items?.filter(predicate) ?: emptyList()

    /** The first matching item, or null. */
    @JvmStatic
    fun <T> find(items: Iterable<T>?, predicate: (T) -> Boolean): T? = items?.firstOrNull(predicate)

    /**
     * Alias of find: same first match, or null.
     */
    @JvmStatic
    fun <T> findFirst(items: Iterable<T>?, predicate: (T) -> Boolean): T? = find(items, predicate)

    /**
     * A null input gives false, as does an empty one.
     */
    @JvmStatic
    fun <T> any(items: Iterable<T>?, predicate: (T) -> Boolean): Boolean = items?.any(predicate) ?: false
}
