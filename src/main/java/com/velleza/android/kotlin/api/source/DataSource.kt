/*
 * Chooses how a database stream and an API stream are combined for each source mode. merge always
 * runs db before api, and for the two combined modes it lifts the custom emission operators onto
 * that joined stream. filterByRule lets a caller swap one side for an empty stream when the mode
 * does not ask for it.
 */
package com.velleza.android.kotlin.api.source

import io.reactivex.Observable
import io.reactivex.ObservableOperator

enum class DataSource {

    DB,

    API,

    DB_AND_API,

    DB_OR_API;

    fun <T> merge(db: Observable<T>, api: Observable<T>): Observable<T> {
        // concat subscribes to api only after db completes, so db items always come first.
        val mergedObservable: Observable<T> = Observable.concat(db, api)
        return when (this) {
            DB, API -> mergedObservable
            DB_AND_API -> Operators.DbAndApi<T>().applyTo(mergedObservable)
            DB_OR_API -> Operators.DbOrApi<T>().applyTo(mergedObservable)
        }
    }

    fun <T> filterByRule(observable: Observable<T>, onlyForRule: DataSource): Observable<T> = when {
        // Example: API.filterByRule(dbStream, DB) returns an empty stream, so merge sees only the
        // api side, while DB_AND_API and DB_OR_API keep both sides.
        matchesRule(onlyForRule) -> observable
        else -> Observable.empty()
    }

    private fun matchesRule(rule: DataSource) = this == DB_AND_API || this == DB_OR_API || this == rule

    // Operators lifted in order onto the combined db and api stream
    private sealed class Operators<R>(private vararg val operators: ObservableOperator<out R, in R>) {

        fun applyTo(observable: Observable<R>): Observable<R> {
            var result = observable
            for (operator in operators) {
                result = result.lift(operator)
            }
            return result
        }

        class DbOrApi<T> : Operators<T>(FirstEmissionOperator<T>(), SingleEmissionOperator<T>())

        class DbAndApi<T> : Operators<T>(FirstEmissionOperator<T>())
    }
}
