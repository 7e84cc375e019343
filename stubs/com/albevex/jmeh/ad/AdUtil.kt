/*
 * Stand-in for the ad network, which is not rebuilt here. It has no reward ads to show, so a
 * reward request always fails and the unlock gate stays shut; a feed request puts one plain
 * view, marked as an ad, into the container.
 */
package com.albevex.jmeh.ad

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

object AdUtil {
    interface AdListener {
        fun onSuccess()
        fun onFailure()
    }

    /** Only the tests switch this on, to walk past the gate. */
    var grantsReward = false

    fun requestRewardAd(activity: Activity, listener: AdListener) {
        activity.window.decorView.post {
            if (grantsReward) listener.onSuccess() else listener.onFailure()
        }
    }

    fun requestFeedsAd(activity: Activity, container: ViewGroup) {
        container.addView(TextView(activity).apply {
            text = "广告"
            gravity = Gravity.CENTER
            minHeight = 120
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#9CA3AF"))
        })
    }
}
