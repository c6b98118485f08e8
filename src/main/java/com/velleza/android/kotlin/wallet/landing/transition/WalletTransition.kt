/*
 * Holds a serializable description of a tapped wallet card: the wallet, plus the views and
 * transition names to animate.
 */
package com.velleza.android.kotlin.wallet.landing.transition

import android.view.View
import android.widget.TextView
import com.velleza.android.kotlin.api.model.Wallet
import java.io.Serializable

class WalletTransition(val wallet: Wallet, val imageData:  SharedElement, val titleData: TextElement, val subtitleData: SharedElement, val buttonData:  SharedElement) : Serializable
{
    // The view is @Transient, so serialization keeps only the names and, for text elements, the
    // title and text size.
    open class SharedElement(@Transient val view : View, val transitionName : String) : Serializable
    class TextElement(titleView: TextView, transitionName: String, val title : String, val textSize : Float) : SharedElement(titleView, transitionName)
}
