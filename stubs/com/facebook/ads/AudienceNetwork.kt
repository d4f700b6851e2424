// Stand-in for the Audience Network SDK (com.facebook.ads), an ad service that is not served here.
// No ad is ever filled: like the real SDK without a network, each load answers its listener's onError.
package com.facebook.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

interface Ad {
    val placementId: String

    fun buildLoadAdConfig() = LoadAdConfig()

    fun loadAd(config: LoadAdConfig) {
        config.listener?.onError(this, AdError(1001, "No fill"))
    }
}

class LoadAdConfig {
    var listener: AdListener? = null

    fun withAdListener(listener: AdListener) = apply { this.listener = listener }

    fun withMediaCacheFlag(flag: NativeAdBase.MediaCacheFlag) = this

    fun build() = this
}

class AdError(val errorCode: Int, val errorMessage: String)

interface AdListener {
    fun onError(ad: Ad, adError: AdError)
    fun onAdLoaded(ad: Ad)
    fun onAdClicked(ad: Ad)
    fun onLoggingImpression(ad: Ad)
}

interface NativeAdListener : AdListener {
    fun onMediaDownloaded(ad: Ad)
}

interface InterstitialAdListener : AdListener {
    fun onInterstitialDisplayed(ad: Ad)
    fun onInterstitialDismissed(ad: Ad)
}

enum class AdSize { BANNER_HEIGHT_50 }

object AudienceNetworkAds {
    fun initialize(context: Context) {}
}

class AdView(context: Context, override val placementId: String, size: AdSize) : View(context), Ad {
    fun destroy() {}
}

class InterstitialAd(context: Context, override val placementId: String) : Ad {
    /**
     * The real InterstitialAd.show() displays a loaded ad full screen and then calls
     * onInterstitialDisplayed; this stub shows nothing and calls no listener.
     */
    fun show() {}
}

open class NativeAdBase(override val placementId: String) : Ad {
    enum class MediaCacheFlag { ALL }
}

class NativeAd(context: Context, placementId: String) : NativeAdBase(placementId)

object NativeAdView {
    fun render(context: Context, nativeAd: NativeAd?): View = View(context)
}

class NativeAdLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
