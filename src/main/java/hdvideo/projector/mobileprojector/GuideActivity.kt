/*
 * Shows the guide layout, and on back it starts the options screen and finishes itself, so back
 * always leads to options rather than to whichever screen opened the guide.
 */
package hdvideo.projector.mobileprojector

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class GuideActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
    }

    override fun onBackPressed() {
        startActivity(Intent(applicationContext, OptionSelctionActivity::class.java))
        finish()

        super.onBackPressed()
    }

}
