/*
 * Reads the device's ANDROID_ID from secure settings through the application's content resolver
 * each time it is accessed.
 */
package com.velleza.android.kotlin.common.platform

import android.annotation.SuppressLint
import android.app.Application
import android.provider.Settings

class DeviceIdProvider(private val context: Application) {

    @get:SuppressLint("HardwareIds")
    val androidId: String
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
