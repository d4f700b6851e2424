// Stand-in for the StartApp SDK's banner, an ad service that is not served here: an empty view.
package com.startapp.sdk.ads.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View

class Banner(context: Context, attrs: AttributeSet?) : View(context, attrs)
