// Stand-in for the StartApp SDK (com.startapp.sdk.adsbase), an ad service that is not served here:
// it starts nothing and shows no ad.
package com.startapp.sdk.adsbase

import android.content.Context

object StartAppSDK {
    fun init(context: Context, appId: String, returnAds: Boolean) {}
}

object StartAppAd {
    fun showAd(context: Context) {}
}
