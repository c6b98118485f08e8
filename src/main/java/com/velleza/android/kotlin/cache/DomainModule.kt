/*
 * Declares an empty Realm module class; its annotation carries its whole meaning.
 */
package com.velleza.android.kotlin.cache

import io.realm.annotations.RealmModule

@RealmModule
class DomainModuleKt
