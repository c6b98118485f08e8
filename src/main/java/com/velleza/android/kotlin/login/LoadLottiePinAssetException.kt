/*
 * Unchecked exception with a fixed message, thrown when the lottie pin asset fails to load.
 */
package com.velleza.android.kotlin.login

class LoadLottiePinAssetException : RuntimeException("Error loading lottie pin asset") {}
