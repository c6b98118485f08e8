/*
 * Holds one account as a Realm object. The constructor takes every field with a default, and the
 * init block copies each argument into the matching mutable property. The stored fields can
 * therefore be set when the object is built or changed later.
 */
package com.velleza.android.kotlin.cache.models

import io.realm.RealmObject

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which Realm needs
 * to create instances. The class is open so Realm's generated proxy can subclass it.
 */
open class AccountDb(id:String ="", reference:String="", isActivated:Boolean=false, language:String="",
                     email:String="", firstName:String = "", middleName:String? = "", lastName:String = "",
                     gender:String? ="", mobile: String?="", phone: String?="", countryCode:String="",
                     countryDialCode: Int = 0, state: String? = "") : RealmObject() {

    var id: String = ""
    var reference:String = ""
    var isActivated:Boolean = false
    var language:String = ""
    var email: String = ""
    var firstName: String = ""
    var middleName: String? = ""
    var lastName: String = ""
    var gender: String? = ""
    var mobile: String? = ""
    var phone: String? = ""
    var countryCode: String = ""
    var countryDialCode: Int = 0
    var state: String? = ""

    /**
     * Runs after the property initialisers above, so the constructor arguments replace their empty
     * defaults.
     */
    init {
        this.id = id
        this.reference = reference
        this.isActivated = isActivated
        this.language = language
        this.email = email
        this.firstName = firstName
        this.middleName = middleName
        this.lastName = lastName
        this.gender = gender
        this.mobile = mobile
        this.phone = phone
        this.countryCode = countryCode
        this.countryDialCode = countryDialCode
        this.state = state
    }
}
