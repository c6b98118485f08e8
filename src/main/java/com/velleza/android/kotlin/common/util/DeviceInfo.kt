package com.velleza.android.kotlin.common.util

import android.os.Build

/** The device the app runs on. */
class DeviceInfo(
    val manufacturer: String = Build.MANUFACTURER,
    val model: String = Build.MODEL,
    val osVersion: String = Build.VERSION.RELEASE
)
