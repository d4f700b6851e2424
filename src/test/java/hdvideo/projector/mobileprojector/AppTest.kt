/*
 * Robolectric tests that run the app's screens inside one process and check where each screen
 * navigates. Each test builds an activity through its lifecycle with open, then clicks a view or
 * presses back. It then reads the next recorded Intent through started. The ad checks depend on
 * the stub SDKs: the Audience Network banner view is added, but its load ends in an error, and the
 * tests expect the StartApp view to be visible instead. The player test feeds picker results to
 * MainActivity, then recreates the activity to check that the picked video is kept.
 */
package hdvideo.projector.mobileprojector

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.VideoView

import com.facebook.ads.AdView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

@RunWith(RobolectricTestRunner::class)
class AppTest {

    /**
     * setup() runs create, start, resume and makes the activity visible, so click listeners wired
     * during creation are in place before any performClick.
     */
    private fun <T : Activity> open(activity: Class<T>) = Robolectric.buildActivity(activity).setup().get()

    /**
     * Pops the oldest Intent recorded by startActivity; each call consumes one entry, and the !!
     * throws, failing the test, if no Intent was recorded.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity.component!!.className

    @Test
    fun launchShowsStartScreenWithBannerAndStartAppFallback() {
        val app = RuntimeEnvironment.getApplication()
        // Resolving the manifest's launcher entry proves StartActivity is the launcher activity,
        // not merely an activity that can be built.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(StartActivity::class.java.name, launch.component!!.className)
        // Passing the launch Intent mimics a cold start from the home screen.
        val start = Robolectric.buildActivity(StartActivity::class.java, launch).setup().get()

        // Child 0 being an AdView means the banner is added in code; because the stub load always
        // errors, the next check expects the StartApp view shown as fallback.
        assertTrue(start.findViewById<LinearLayout>(R.id.banner_container).getChildAt(0) is AdView)
        assertEquals(View.VISIBLE, start.findViewById<View>(R.id.startAppMrec).visibility)
    }

    @Test
    fun startOpensOptionsAndFinishesStartScreen() {
        val start = open(StartActivity::class.java)
        start.findViewById<View>(R.id.startOption).performClick()

        assertEquals(OptionSelctionActivity::class.java.name, started(start))
        // isFinishing shows finish() was called, so the start screen leaves the back stack.
        assertTrue(start.isFinishing)
    }

    @Test
    fun optionsScreenFallsBackToStartAppAndGoesBackToStart() {
        val options = open(OptionSelctionActivity::class.java)
        assertTrue(options.findViewById<LinearLayout>(R.id.banner_container2).getChildAt(0) is AdView)
        assertEquals(View.VISIBLE, options.findViewById<View>(R.id.startAppMrec2).visibility)

        // Calling onBackPressed directly exercises only the activity's override, not key dispatch.
        options.onBackPressed()
        assertEquals(StartActivity::class.java.name, started(options))
    }

    @Test
    fun guideOpensFromOptionsAndGoesBackToOptions() {
        val options = open(OptionSelctionActivity::class.java)
        options.findViewById<View>(R.id.guideOption).performClick()
        assertEquals(GuideActivity::class.java.name, started(options))

        // A fresh GuideActivity is built because Robolectric records the Intent without launching
        // the activity.
        val guide = open(GuideActivity::class.java)
        guide.onBackPressed()
        assertEquals(OptionSelctionActivity::class.java.name, started(guide))
    }

    @Test
    fun pickVideoOpensPlayer() {
        val options = open(OptionSelctionActivity::class.java)
        options.findViewById<View>(R.id.pickVideoOption).performClick()

        assertEquals(MainActivity::class.java.name, started(options))
    }

    @Test
    fun playerPlaysPickedVideoOnlyAndGoesBackToOptions() {
        // The controller is kept so recreate() can later simulate a configuration change such as
        // rotation.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val player = controller.get()
        val video = shadowOf(player.findViewById<VideoView>(R.id.vdView)) as ShadowVideoView
        val chooser = shadowOf(player).nextStartedActivityForResult.intent
        val pick = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Intent.ACTION_PICK, pick.action)
        assertEquals("video/*", pick.type)

        val picked = Intent().setData(Uri.parse("content://media/video/7"))
        // A cancelled result that carries data and an OK result with no data must both leave the
        // VideoView without a URI, as the assertion below checks.
        shadowOf(player).receiveResult(chooser, Activity.RESULT_CANCELED, picked)
        shadowOf(player).receiveResult(chooser, Activity.RESULT_OK, null)
        assertNull(video.videoURIString)

        // Only RESULT_OK with a data Uri sets the video and starts it; START is the shadow's state
        // after start().
        shadowOf(player).receiveResult(chooser, Activity.RESULT_OK, picked)
        assertEquals("content://media/video/7", video.videoURIString)
        assertEquals(ShadowVideoView.START, video.currentVideoState)

        // recreate() rebuilds the activity from saved state; no new picker and the same playing
        // Uri mean the Uri is expected to come back from that state.
        val rotated = controller.recreate().get()
        val replayed = shadowOf(rotated.findViewById<VideoView>(R.id.vdView)) as ShadowVideoView
        assertNull(shadowOf(rotated).nextStartedActivityForResult)
        assertEquals("content://media/video/7", replayed.videoURIString)
        assertEquals(ShadowVideoView.START, replayed.currentVideoState)

        rotated.onBackPressed()
        assertEquals(OptionSelctionActivity::class.java.name, started(rotated))
    }
}
