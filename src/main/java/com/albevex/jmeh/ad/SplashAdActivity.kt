/*
 * Gates entry to MainActivity behind rewarded ads. Tapping either option row or radio button picks
 * one of two mutually exclusive choices and opens a non-cancelable unlock dialog. Confirming shows
 * a loading dialog and requests a reward ad through AdUtil. Each success raises num and reopens
 * the dialog until the threshold is passed, then MainActivity is launched; a failure reopens the
 * dialog with num unchanged.
 */
package com.albevex.jmeh.ad

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import com.drake.statusbar.immersive
import com.albevex.jmeh.R
import com.albevex.jmeh.base.EngineActivity
import com.albevex.jmeh.base.throttleClick
import com.albevex.jmeh.databinding.ActivitySplashAdBinding
import com.albevex.jmeh.splash.MainActivity
import com.albevex.jmeh.splash.SerialConfig

class SplashAdActivity : EngineActivity<ActivitySplashAdBinding>(R.layout.activity_splash_ad) {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SplashAdActivity::class.java))
        }
    }

    /**
     * Counts successful rewarded ads in this activity instance; it is shown in the dialog's label
     * and decides when to leave.
     */
    var num = 0
    /**
     * Reassigned on every showLoading, so hideLoading must only run after showLoading, or it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var loadingDialog: Dialog

    override fun initView() {
        immersive(darkMode = true)
        // All four click targets set the radio pair by hand so exactly one stays checked, then
        // each opens the same unlock flow.
        binding.rbEh.throttleClick {
            binding.rbEh.isChecked = true
            binding.rbEx.isChecked = false
            showUnlockDialog()
        }
        binding.rbEx.throttleClick {
            binding.rbEh.isChecked = false
            binding.rbEx.isChecked = true
            showUnlockDialog()
        }
        binding.llLayout1.throttleClick {
            binding.rbEh.isChecked = true
            binding.rbEx.isChecked = false
            showUnlockDialog()
        }
        binding.llLayout2.throttleClick {
            binding.rbEh.isChecked = false
            binding.rbEx.isChecked = true
            showUnlockDialog()
        }
    }

    override fun initData() {

    }

    fun showUnlockDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_unlock_trial, null)
        // Not cancelable, so back or outside taps cannot skip the unlock; only the ad's answer
        // dismisses it.
        val dialog = AlertDialog.Builder(this)
            .setView(view)
            .setCancelable(false)
            .create()
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The label shows num against SerialConfig.adNum, and it is built anew each time the
        // dialog is reopened.
        view.findViewById<TextView>(R.id.confirm).text = "$num/ ${SerialConfig.adNum} 观看"
        view.findViewById<TextView>(R.id.confirm).setOnClickListener {
            showLoading()
            AdUtil.requestRewardAd(requireActivity(), object : AdUtil.AdListener {
                override fun onSuccess() {
                    hideLoading()
                    dialog.dismiss()
                    // With num starting at 0, successes move it 0→1→2 and each reopens the dialog;
                    // the third success, seen with num at 2, launches MainActivity.
                    if (num > 1) {
                        gotoActivity()
                    } else {
                        num++
                        showUnlockDialog()
                    }
                }

                override fun onFailure() {
                    hideLoading()
                    dialog.dismiss()
                    showUnlockDialog()
                }

            })
        }
        dialog.show()
    }

    fun gotoActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the splash from the back stack, so back from MainActivity does not
        // return here.
        finish()
    }

    private fun showLoading() {
        // A fresh Dialog is built each time and the field is overwritten, so hideLoading dismisses
        // only the latest one.
        loadingDialog = Dialog(this)
        loadingDialog.setContentView(R.layout.dialog_loading)
        loadingDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        loadingDialog.setCancelable(false)
        loadingDialog.show()
    }

    fun hideLoading() {
        loadingDialog.dismiss()
    }

}
