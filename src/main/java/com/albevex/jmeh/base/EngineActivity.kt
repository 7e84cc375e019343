package com.albevex.jmeh.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Sets the layout through data binding, then calls initView() and initData().
 */
abstract class EngineActivity<B : ViewDataBinding>(@LayoutRes private val contentLayoutId: Int) :
    AppCompatActivity() {

    lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, contentLayoutId)
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()

    /**
     * Lets activity code call the ad helpers the way fragment code does.
     */
    fun requireActivity() = this
}
