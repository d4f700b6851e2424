/*
 * Menu screen between the start screen and the player that shows ads and sends the user to the
 * guide or to video playback. onCreate sets up the StartApp and Audience Network SDKs, then loads
 * a banner and a native ad into containers that exist once setContentView has run. Each option
 * button asks for an interstitial and then finishes this activity at once. The interstitial is
 * shown from its listener when it loads, or a StartApp ad is shown if it fails. A failed banner
 * reveals the StartApp banner instead, and the banner is destroyed in onDestroy.
 */
package hdvideo.projector.mobileprojector

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeAdView
import com.google.android.material.button.MaterialButton
import com.startapp.sdk.ads.banner.Banner
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK

class OptionSelctionActivity : AppCompatActivity() {

    /**
     * Holds the interstitial of the latest request so that its own onAdLoaded callback can show
     * it; each call to showInterstitialAd replaces it.
     */
    private var interstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        setContentView(R.layout.activity_option_selction)

        AudienceNetworkAds.initialize(this)

        // The banner and native ad load side by side, and each adds or reveals views only from its
        // own callbacks.
        bannerShow()

        ShowNativeAd()


        // Only the interstitial request starts here; startActivity and finish run without waiting
        // for the ad to load.
        findViewById<MaterialButton>(R.id.guideOption).setOnClickListener {
            showInterstitialAd()
            startActivity(Intent(applicationContext, GuideActivity::class.java))
            finish()
        }

        findViewById<MaterialButton>(R.id.pickVideoOption).setOnClickListener {
            showInterstitialAd()
            startActivity(Intent(applicationContext, MainActivity::class.java))
            finish()
        }

    }


    override fun onBackPressed() {
        startActivity(Intent(applicationContext, StartActivity::class.java))
        finish()

        super.onBackPressed()
    }



    /**
     * Set by bannerShow during onCreate and read again in onDestroy to release the banner.
     */
    lateinit var adView: AdView
    private fun bannerShow() {
        // The banner goes into banner_container2 before its ad is requested; the listener below is
        // attached only through the load config.
        adView = AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50)
        findViewById<LinearLayout>(R.id.banner_container2).addView(adView)

        val adListener: AdListener = object : AdListener {
            override fun onError(ad: Ad, adError: AdError) {
                // Fall back to the StartApp banner when the Audience Network banner fails
                showStartAppBanner(findViewById<Banner>(R.id.startAppMrec2))
                Log.d("RRRRRRr", adError.errorMessage + " Errro codfe:" + adError.errorCode)
            }

            override fun onAdLoaded(ad: Ad) {
                Log.d("RRRRRRr2", " Errro codfe:" + ad.placementId)
            }

            override fun onAdClicked(ad: Ad) {
                Log.d("RRRRRRr3", " Errro codfe:" + ad.placementId)
            }

            override fun onLoggingImpression(ad: Ad) {
                Log.d("RRRRRRr4", " Errro codfe:" + ad.placementId)
            }
        }

        val loadAdConfig = adView.buildLoadAdConfig().withAdListener(adListener).build()
        adView.loadAd(loadAdConfig)
    }

    /**
     * Reveals the StartApp banner in startAppMrec2 by looking it up by id; in this class only the
     * banner's error callback calls it.
     */
    fun showStartAppBanner(v: View){

        val startAppBanner = findViewById<Banner>(R.id.startAppMrec2)
        startAppBanner.visibility = View.VISIBLE
    }

    /**
     * Kept in a field because the listener built below renders it from onAdLoaded.
     */
    private var nativeAd: NativeAd? = null
    private  var nativeAdLayout: NativeAdLayout? = null


    fun ShowNativeAd(){
        nativeAd = NativeAd(this, "YOUR_FB_NATIVE_PLACEMENT_ID")

        val nativeAdListener: NativeAdListener = object : NativeAdListener {




            override fun onMediaDownloaded(ad: Ad) {
                Log.e("lpj", "Native ad finished downloading all assets.")
            }

            override fun onError(ad: Ad, adError: AdError) {
                Log.e("jko", "Native ad failed to load: " + adError.errorMessage)
            }

            override fun onAdLoaded(ad: Ad) {

                // Rendered with the SDK's default native template and added to
                // native_ad_container2 at full width and a fixed height of 1000 pixels.
                val adView = NativeAdView.render(this@OptionSelctionActivity, nativeAd)
                nativeAdLayout = findViewById(R.id.native_ad_container2)
                nativeAdLayout!!.addView(adView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,1000))

                Log.d("jkl", "Native ad is loaded and ready to be displayed!")
            }

            override fun onAdClicked(ad: Ad) {
                Log.d("gy", "Native ad clicked!")
            }

            override fun onLoggingImpression(ad: Ad) {
                Log.d("rt", "Native ad impression logged!")
            }



        }

        // The load asks the SDK to cache all of the ad's media; a failure is only logged, so the
        // native container then stays empty.
        nativeAd!!.loadAd(
            nativeAd!!.buildLoadAdConfig()
                .withAdListener(nativeAdListener)
                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                .build()
        )
    }


    /**
     * Releases the banner created in bannerShow before the activity is torn down.
     */
    override fun onDestroy() {
        if (adView != null) {
            adView.destroy()
        }
        super.onDestroy()
    }



    /**
     * Builds a new interstitial on each call; nothing appears until a listener callback fires, and
     * then either this interstitial or a StartApp ad is shown.
     */
    private fun showInterstitialAd() {
        // The screen finishes at once: the interstitial is shown from the application, not from it
        interstitialAd = InterstitialAd(applicationContext, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID")

        val listener: InterstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
                Log.e("pi", "Interstitial ad displayed.")
            }

            override fun onInterstitialDismissed(ad: Ad) {
                Log.e("si", "Interstitial ad dismissed.")
            }
            override fun onError(ad: Ad, adError: AdError) {
                // Show a StartApp interstitial instead
                StartAppAd.showAd(applicationContext);
                Log.e("gi", "Interstitial ad failed to load: " + adError.errorMessage)
            }

            override fun onAdLoaded(ad: Ad) {
                Log.d("mi", "Interstitial ad is loaded and ready to be displayed!")
                // The ad is displayed from the load callback itself, so it appears whenever
                // loading ends, after this screen has finished.
                interstitialAd!!.show()
            }

            override fun onAdClicked(ad: Ad) {
                Log.d("ko", "Interstitial ad clicked!")
            }

            override fun onLoggingImpression(ad: Ad) {
                Log.d("lp", "Interstitial ad impression logged!")
            }
        }

        interstitialAd!!.loadAd(
            interstitialAd!!.buildLoadAdConfig()
                .withAdListener(listener)
                .build()
        )
    }

}
