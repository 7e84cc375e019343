package com.albevex.jmeh.utils

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.albevex.jmeh.R
import java.net.URL
import kotlin.concurrent.thread

object ImageLoadUtil {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Shows the default image at once, then the image at [url] once it has loaded. The view
     * remembers the last url asked for, so a recycled row never shows an older row's image.
     */
    fun showImgWithDefault(imageView: ImageView, url: String) {
        imageView.setImageResource(R.mipmap.ic_app)
        imageView.tag = url
        thread {
            val bitmap = try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            mainHandler.post {
                if (bitmap != null && imageView.tag == url) imageView.setImageBitmap(bitmap)
            }
        }
    }
}
