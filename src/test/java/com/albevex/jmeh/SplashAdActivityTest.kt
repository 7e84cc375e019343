/*
 * Drives the splash screen's unlock gate. Choosing an option opens a dialog counting watched
 * reward ads. Confirming shows a loading dialog, and the ad reply, posted to the main looper,
 * either reopens the gate with the count unchanged or advances it. Three granted ads start
 * MainActivity and finish the splash. AdUtil.grantsReward decides each reply.
 */
package com.albevex.jmeh

import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import com.albevex.jmeh.ad.AdUtil
import com.albevex.jmeh.ad.SplashAdActivity
import com.albevex.jmeh.splash.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashAdActivityTest {
    /**
     * JUnit builds a new test instance, and so a new activity, for each test.
     */
    private val activity = Robolectric.buildActivity(SplashAdActivity::class.java).setup().get()

    private fun confirm(dialog: Dialog): TextView = dialog.findViewById(R.id.confirm)

    @After
    fun shutGate() {
        // grantsReward lives on a global object, so it is reset to stop one test's setting from
        // reaching the next.
        AdUtil.grantsReward = false
    }

    @Test
    fun failedAdOffersTheStepAgain() {
        // Tapping this row checks rbEx, clears rbEh and opens the unlock dialog.
        activity.binding.llLayout2.performClick()
        assertTrue(activity.binding.rbEx.isChecked)
        assertFalse(activity.binding.rbEh.isChecked)
        val unlock = ShadowDialog.getLatestDialog()
        assertEquals("0/ 3 观看", confirm(unlock).text)

        // Confirming swaps in a loading dialog, which has no confirm button.
        confirm(unlock).performClick()
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        assertNull(loading.findViewById(R.id.confirm))

        // Idling runs the posted failure. Both dialogs close, a new unlock dialog still reads 0 of
        // 3, and no activity is started.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(loading.isShowing)
        assertFalse(unlock.isShowing)
        val again = ShadowDialog.getLatestDialog()
        assertNotSame(unlock, again)
        assertEquals("0/ 3 观看", confirm(again).text)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun threeGrantedAdsOpenTheMainScreen() {
        AdUtil.grantsReward = true
        activity.binding.rbEh.performClick()
        assertTrue(activity.binding.rbEh.isChecked)
        // Each round shows the count watched so far. After the third grant, MainActivity is
        // started and the splash finishes.
        for (watched in 0 until 3) {
            assertNull(shadowOf(activity).nextStartedActivity)
            val unlock = ShadowDialog.getLatestDialog()
            assertEquals("$watched/ 3 观看", confirm(unlock).text)
            confirm(unlock).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
