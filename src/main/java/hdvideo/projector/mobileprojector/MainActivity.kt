/*
 * Lets the user pick a video through a system chooser and plays it in a VideoView with playback
 * controls. The chooser opens from onCreate on a first launch and from the pickVideo button. The
 * chosen URI arrives in onActivityResult, which stores it in videoUri and starts playback.
 * onSaveInstanceState saves that URI, so a recreated activity plays it again by calling
 * onActivityResult itself with a built result. Back opens the option screen and closes this one.
 */
package hdvideo.projector.mobileprojector

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.button.MaterialButton

class MainActivity : AppCompatActivity() {

    /**
     * Tags the chooser request so that onActivityResult reacts only to the result of this request.
     */
    private val REQUEST_CODE = 1
    private val REQUEST_CODEM = 2

    /**
     * Last picked video; it stays null until a pick succeeds and is saved across recreation under
     * the key videoUri.
     */
    var videoUri: Uri? = null

    private var mediaController: MediaController?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Ask for a video only on a first start; when recreated, play again the one picked before
        if (savedInstanceState == null) openGalleryForVideo()
        else savedInstanceState.getParcelable<Uri>("videoUri")?.let { onActivityResult(REQUEST_CODE, Activity.RESULT_OK, Intent().setData(it)) }

        val pickVideo = findViewById<MaterialButton>(R.id.pickVideo)
        pickVideo.setOnClickListener {
            openGalleryForVideo()
        }

    }

    private fun openGalleryForVideo() {
        val intent = Intent()
        intent.type = "video/*"
        intent.action = Intent.ACTION_PICK
        startActivityForResult(Intent.createChooser(intent, "Select Video"), REQUEST_CODE)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled pick, or a result with no data, leaves the current video and controller as
        // they are.
        if(requestCode == REQUEST_CODE) {
            if(resultCode == Activity.RESULT_OK) {
                if(data != null) {

                    videoUri = data.data
                    // A new controller is built on each pick and anchored to the view, so its
                    // controls appear over the video being played.
                    mediaController = MediaController(this)
                    val vdView = findViewById<VideoView>(R.id.vdView)
                    vdView.setVideoURI(videoUri)
                    if (mediaController != null) {
                        mediaController!!.setAnchorView(vdView)
                    }
                    vdView.setMediaController(mediaController)
                    vdView.start()


                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("videoUri", videoUri)
    }

    override fun onBackPressed() {
        startActivity(Intent(applicationContext, OptionSelctionActivity::class.java))
        finish()

        super.onBackPressed()
    }

}
