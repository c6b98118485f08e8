package com.velleza.android.kotlin.mydetails

/*
The enum represents the state of the result whether it is success or not.
 */
enum class UpdateResult {

    // no result
    NONE,

    // result was a success
    SUCCESS,

    // result was an error
    ERROR
}
